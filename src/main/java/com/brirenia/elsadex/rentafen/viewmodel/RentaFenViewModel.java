/*
 * Declares an empty ViewModel with no state or behaviour of its own.
 */
package com.brirenia.elsadex.rentafen.viewmodel;

import androidx.lifecycle.ViewModel;

public class RentaFenViewModel extends ViewModel {
}
