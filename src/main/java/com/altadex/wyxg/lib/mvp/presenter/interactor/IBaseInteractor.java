/*
 * Empty marker interface for interactor types; it declares no methods.
 */
package com.altadex.wyxg.lib.mvp.presenter.interactor;

public interface IBaseInteractor {

}
