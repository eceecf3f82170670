package com.talrera.module.base;

import androidx.lifecycle.ViewModel;

/**
 * Base of the app's ViewModels, which publish Retrofit results through LiveData.
 */
public abstract class BaseViewModel extends ViewModel {
}
