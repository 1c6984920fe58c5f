/*
 * An empty view model that adds nothing to the ViewModel base class.
 */
package com.brirenia.elsadex.ui.main;

import androidx.lifecycle.ViewModel;

public class MainViewModel extends ViewModel {
}
