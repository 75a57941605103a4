/*
 * Splits lyric text into comma-separated segments with their dash characters removed, pads user
 * edits back to each segment's length, and rebuilds the text with the dashes restored. parse must
 * run first: it adds one entry per segment to texts and dashPositions, and it appends on every
 * call without clearing either list. applyTemplate completes a list of edits from texts. rebuild
 * turns that list into a string, inserting "-" wherever any of the three dash forms stood and
 * joining the segments with ASCII commas.
 */
package com.altadex.wyxg.app.zy;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 歌词文本拆分重组
 */
public class LyricSplitter {
    public static final Pattern DASH_PATTERN = Pattern.compile("(~|～|-)");

    private String lyricText;
    private ArrayList<String> segments;
    public ArrayList<String> texts;

    private ArrayList<ArrayList<Integer>> dashPositions;

    public LyricSplitter(){
        texts = new ArrayList<>();
        dashPositions = new ArrayList<>();
    }

    public void parse(String text){
        lyricText = text;
        String[] segs = text.split(",|，");
        for(int i=0;i<segs.length;i++){
            String seg = segs[i];
            boolean isMatched = true;
            ArrayList<Integer> itemDashPos = new ArrayList<>();
            while(isMatched){
                Matcher matcher = DASH_PATTERN.matcher(seg);
                if(matcher.find()) {
                    int dashIndexInCurrent = matcher.start();
                    itemDashPos.add(dashIndexInCurrent);
                    // Each position is measured after earlier dashes are removed, so "a-b-c"
                    // records 1, then 2 in "ab-c".
                    seg = matcher.replaceFirst("");
                    isMatched = true;
                }else{
                    isMatched = false;
                    texts.add(seg);
                }
            }
            dashPositions.add(itemDashPos);
        }
        segments = new ArrayList<>(segs.length);
        System.out.println(dashPositions.toString());;
    }

    /**
     * A short, null or missing entry is completed with the rest of its original, so original
     * "abcd" with edit "xy" becomes "xycd". Longer entries stay as they are, and the template list
     * is changed in place.
     */
    public ArrayList<String> applyTemplate(ArrayList<String> template){
        for(int i=0;i<texts.size();i++){
            String item = i<template.size()?template.get(i):"";
            String original = texts.get(i);
            String finalItem = item != null?item:"";
            if(finalItem.length() < original.length()){
                String newItem = finalItem+original.substring(finalItem.length(),original.length());
                if(i<template.size()) {
                    template.set(i, newItem);
                }else{
                    template.add(newItem);
                }
            }
        }
        return template;
    }

    public String rebuild(ArrayList<String> items){
        ArrayList<String> templated = new ArrayList<>();
        for(int i=0;i<dashPositions.size();i++){
            ArrayList<Integer> positions = dashPositions.get(i);
            String item = items.get(i);
            for(int j=0;j<positions.size();j++){
                Integer currentPos = positions.get(j);
                StringBuilder itemBuilder = new StringBuilder(item);
                // Adding j accounts for the dashes already put back: positions 1,2 on "abc" give
                // "a-bc", then "a-b-c". Each item must be at least as long as its original, or
                // insert throws.
                itemBuilder.insert(currentPos+j,"-");
                item = itemBuilder.toString();
            }
            templated.add(item);
        }

        StringBuilder result = new StringBuilder();
        for(int i=0;i<templated.size();i++){
            result.append(templated.get(i));
            if(i != templated.size()-1){
                result.append(",");
            }
        }
        return result.toString();
    }
}
