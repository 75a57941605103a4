/*
 * Declares one operation that clears held state for the given int who.
 */
package com.altadex.wyxg.lib.mvp.engine.state;

public interface IBaseState {
    public void clearState(int who);

}
