/*
 * Groups note blocks into lines and lays them out on a timeline. Blocks are appended with add, and
 * markLineStart records the index where each line begins. computeMargins sets each block's gap
 * before it (track delta) and its width (timeline delta) from its column, span and gridSize, and
 * applyChanges turns those deltas into absolute ticks. getLine and getOffset read the lines back
 * by their start indexes, so a start must be marked before the blocks it covers are used.
 */
package com.altadex.wyxg.app.tune;

import android.util.SparseArray;

import java.util.ArrayList;

public class NoteSequence {

    /**
     * Keys are 0..size-1 in append order, so a key doubles as the block's position.
     */
    public SparseArray<NoteBlock> items = new SparseArray<>();
    /**
     * Maps line number to the index in items where that line begins; entries must be ascending.
     */
    private SparseArray<Integer> groupStarts = new SparseArray<>();

    /**
     * A line runs from its start index up to the next line's start, or to the end of items for the
     * last line; an out-of-range line gives an empty list.
     */
    public ArrayList<NoteBlock> getLine(int i){
        ArrayList<NoteBlock> list = new ArrayList<>();
        if(i >= 0 && i < groupStarts.size()){
            int start = groupStarts.get(i);
            int next = items.size();
            if(i+1 < groupStarts.size())
                next = groupStarts.get(i+1);
            for(int j= start; j < next; j++)
                list.add(items.get(j));
        }

        computeMargins();
        return list;
    }
    public void add(NoteBlock block){
        items.append(items.size(), block);
    }
    public void markLineStart(int startIndex){
        groupStarts.append(groupStarts.size(), startIndex);
    }
    public int getLineCount(){
        return groupStarts.size();
    }

    public void build(){
        for(int i = 0; i < items.size(); i++){
            items.get(i).snapToNote();
        }
    }

    /**
     * True when the block's index equals any recorded line start; a block not in items gets index
     * -1 and so is never a start.
     */
    public boolean isAtStart(NoteBlock block){
        int index = items.indexOfValue(block);
        int groupIndex = -1;
        for(int g = 0; g < groupStarts.size(); g++){
            if(groupStarts.valueAt(g) == index) groupIndex = g;
        }
        return groupIndex != -1;
    }

    // Sums the widths and margins from the start of the block's group up to the block.
    public long getOffset(NoteBlock block){
        // Finds the last line whose start is not after the block, then adds each earlier block's
        // width plus the gap before the block that follows it. A block at its line start gets 0.
        // The deltas come from computeMargins and are only as current as its last run.
        long allww = 0;
        int index = items.indexOfValue(block);
        for(int i = groupStarts.size() -1; i >= 0; i--){
            if(index < groupStarts.get(i)) continue;
            else{
                for(int j = groupStarts.get(i); j < index; j++){
                    allww += items.get(j).timeline.getDelta();
                    allww += items.get(j+1).track.getDelta();
                }
                return allww;
            }
        }
        return 0;
    }

    public void applyChanges(){
        // Example: a first block with width 30 gets track.tick 0 and timeline.tick 30; if the next
        // has gap 20 and width 30, it gets 50 and 80.
        int w = 0;
        computeMargins();

        for(int i = 0; i < items.size(); i++){
            items.get(i).track.tick = (int) (w + items.get(i).track.getDelta());
            w = (int) (items.get(i).track.tick + items.get(i).timeline.getDelta());
            items.get(i).timeline.tick = w;
        }
    }

    public void computeMargins(){
        for(int i = 0; i < items.size(); i++){
            if(i == 0){
                items.get(i).track.setDelta(0);
            }else if(!isAtStart(items.get(i))){
                // Gap is the empty columns since the previous block's end: previous col 2 and span
                // 3, current col 7, gives 2, and gridSize 20 makes the delta 20.
                int sidemass = items.get(i).getCol() - items.get(i-1).getCol() - items.get(i-1).getSpan();
                items.get(i).track.setDelta(sidemass * items.get(i).gridSize / 2);
            }else {
                // At a line start the gap is what the previous block left of a 16-column row: col
                // 10 and span 4 leave 2.
                int sidemass = 16 - items.get(i - 1).getCol() - items.get(i - 1).getSpan();
                items.get(i).track.setDelta(sidemass * items.get(i).gridSize / 2);
            }
            // Width is half a grid unit per spanned column, for example 20 * 3 / 2 = 30.
            items.get(i).timeline.setDelta(items.get(i).gridSize * items.get(i).getSpan() / 2);
        }
    }
}
