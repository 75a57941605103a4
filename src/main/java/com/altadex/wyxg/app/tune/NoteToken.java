/*
 * Parses a token made of optional dots, a digit from 1 to 7 and more optional dots. Dots before
 * the digit are counted as dotsAbove and dots after it as dotsBelow.
 */
package com.altadex.wyxg.app.tune;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NoteToken{
    public String text;
    public int dotsAbove;
    public int dotsBelow;

    public NoteToken(String token){
        String regex = "[.]*[1-7][.]*";
        Pattern pattern = Pattern.compile(regex);

        Matcher matcher = pattern.matcher(token);

        // If nothing matches, text stays null and both counts stay 0.
        if(matcher.find()){
            // find accepts the pattern anywhere in the token, and the loop then scans the whole
            // token. Any non-dot character becomes text, so the last one wins; for example, ".5.."
            // gives text 5, dotsAbove 1 and dotsBelow 2.
            boolean digitAppeared = false;
            for(int i = 0; i<token.length(); i++){
                char c = token.charAt(i);
                if(c == '.'){
                    if(digitAppeared){
                        dotsBelow++;
                    }else{
                        dotsAbove++;
                    }
                }else{
                    digitAppeared = true;
                    text = String.valueOf(c);
                }
            }
        }
    }
}
