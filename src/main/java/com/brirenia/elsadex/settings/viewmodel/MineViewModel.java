/*
 * An empty view model that adds nothing to the ViewModel base class.
 */
package com.brirenia.elsadex.settings.viewmodel;

import androidx.lifecycle.ViewModel;

public class MineViewModel  extends ViewModel {
}
