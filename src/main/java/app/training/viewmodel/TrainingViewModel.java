package app.training.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Empty subclass of ViewModel; it declares no members of its own.
 */
public class TrainingViewModel extends ViewModel {
}
