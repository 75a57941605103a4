package com.altadex.wyxg.app.tune;

import android.util.SparseArray;

import java.util.ArrayList;

public class NoteSequence {

    public SparseArray<NoteBlock> items = new SparseArray<>();
    private SparseArray<Integer> groupStarts = new SparseArray<>();

    public ArrayList<NoteBlock> getGroupItems(int i){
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
    public void addItem(NoteBlock block){
        items.append(items.size(), block);
    }
    public void addGroup(int startIndex){
        groupStarts.append(groupStarts.size(), startIndex);
    }
    public int getGroupCount(){
        return groupStarts.size();
    }

    public void refreshItems(){
        for(int i = 0; i < items.size(); i++){
            items.get(i).snapToNote();
        }
    }

    public boolean isGroupStart(NoteBlock block){
        int index = items.indexOfValue(block);
        int groupIndex = groupStarts.indexOfValue(index);
        return groupIndex != -1;
    }

    // Sums the widths and margins from the start of the block's group up to the block.
    public long computeWidthBefore(NoteBlock block){
        long allww = 0;
        int index = items.indexOfValue(block);
        for(int i = groupStarts.size() -1; i >= 0; i--){
            if(index < groupStarts.get(i)) continue;
            else{
                for(int j = groupStarts.get(i); j < index; j++){
                    allww += items.get(j).timeline.e();
                    allww += items.get(j+1).track.e();
                }
                return allww;
            }
        }
        return 0;
    }

    public void layoutItems(){
        int w = 0;
        computeMargins();

        for(int i = 0; i < items.size(); i++){
            items.get(i).track.e = (int) (w + items.get(i).track.e());
            w = (int) (items.get(i).track.e + items.get(i).timeline.e());
            items.get(i).timeline.e = w;
        }
    }

    public void computeMargins(){
        for(int i = 0; i < items.size(); i++){
            if(i == 0){
                items.get(i).track.a(0);
            }else if(!isGroupStart(items.get(i))){
                int sidemass = items.get(i).getCol() - items.get(i-1).getCol() - items.get(i-1).getSpan();
                items.get(i).track.a(sidemass * items.get(i).gridSize / 2);
            }else {
                int sidemass = 16 - items.get(i - 1).getCol() - items.get(i - 1).getSpan();
                items.get(i).track.a(sidemass * items.get(i).gridSize / 2);
            }
            items.get(i).timeline.a(items.get(i).gridSize * items.get(i).getSpan() / 2);
        }
    }
}
