/*
 * Binds a user settings screen made of list rows. Their descriptions come from a ProfileViewModel
 * and a subtitle string, and their visibility follows three Boolean flags. Each of the five
 * setters stores its value in a base field, sets one bit of dirtyFlags under the lock and requests
 * a rebind. executeBindings takes and clears the bits, then updates only the views tied to each
 * set bit. Bit 0x20 covers all of them.
 */
package app.devices.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;

import user.profile.ProfileViewModel;
import app.util.AppUtils;

public class UserSettingsBinding extends SettingsItemsBaseBinding  {
	 
	public static final SparseIntArray idToViewIndex;
	static {
        idToViewIndex = new SparseIntArray();
        // Only slots 12 to 14 are mapped by id. The constructor's casts depend on every slot index
        // from 0 to 14.
        idToViewIndex.put(R.id.user_target, 12);
        idToViewIndex.put(R.id.user_unit, 13);
        idToViewIndex.put(R.id.btn_logout, 14);
    }
	public final ScrollView rootScroll;
    
	// 0x1: third, 0x2: second, 0x4: first checked, 0x8: subtitle, 0x10: view model, 0x20: full rebind
	public long dirtyFlags = -1L;

	public UserSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent,  View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, idToViewIndex));
	}

	private UserSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent,  View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (Button) bindings[14], (ListItemView) bindings[5], (ListItemView) bindings[2], (ListItemView) bindings[6], (ListItemView) bindings[1], (ListItemView) bindings[9], (ListItemView) bindings[4], (ListItemView) bindings[8], (ListItemView) bindings[3], (ListItemView) bindings[10], (TextView) bindings[11], (ListItemView) bindings[12], (ListItemView) bindings[13], (ListItemView) bindings[7]);
		this.rootScroll = (ScrollView) bindings[0];
		this.rootScroll.setTag(null);
		this.firstItem.setTag(null);
		this.fourthItem.setTag(null);
		this.thirdItem.setTag(null);
		this.secondItem.setTag(null);
		this.fifthItem.setTag(null);
		this.sixthItem.setTag(null);
		this.seventhItem.setTag(null);
		this.eighthItem.setTag(null);
		this.ninthItem.setTag(null);
		this.tenthItem.setTag(null);
		this.twelfthItem.setTag(null);
		// Registers this binding on the root view so the library can find it from the view, then
		// the first full pass is scheduled.
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
				if (dirtyFlags != 0) {
					return true;
				}
		}
		return false;
	}

	public void invalidateAll() {
		synchronized (this) {
			// Bit 0x20 lies in every mask tested in executeBindings (0x21, 0x22, 0x24, 0x28 and
			// 0x30), so every bound view is refreshed.
			dirtyFlags = 0x20;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
        // Each id matches the notifyPropertyChanged id in its setter. Unknown ids return false,
        // and a value of the wrong type fails its cast.
        if (49 == variableId) {
            setThirdChecked((Boolean) variable);
        }
        else if (42 == variableId) {
            setSecondChecked((Boolean) variable);
        }
        else if (30 == variableId) {
            setFirstChecked((Boolean) variable);
        }
        else if (23 == variableId) {
            setSubtitle((String) variable);
        }
        else if (3 == variableId) {
            setViewModel((ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
	}

	@Override
	public void setViewModel(ProfileViewModel viewModel) {
		// Bit 0x10 refreshes the five description rows fed from the view model. Those rows keep
		// their old text until the scheduled pass runs.
		this.mViewModel = viewModel;
		synchronized(this) {
			dirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(3);
		super.requestRebind();
	}

	@Override
	public void setSecondChecked(Boolean SecondChecked) {
		this.mSecondChecked = SecondChecked;
		synchronized(this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(42);
		super.requestRebind();
	}

	@Override
	public void setFirstChecked(Boolean FirstChecked) {
		// Bit 0x4 limits the next pass to the four rows whose visibility follows this flag.
		this.mFirstChecked = FirstChecked;
		synchronized(this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(30);
		super.requestRebind();
	}

	@Override
	public void setSubtitle(String Subtitle) {
		// Bit 0x8 refreshes only thirdItem's description.
		this.mSubtitle = Subtitle;
		synchronized(this) {
			dirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(23);
		super.requestRebind();
	}

	@Override
	public void setThirdChecked(Boolean ThirdChecked) {
		this.mThirdChecked = ThirdChecked;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(49);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Snapshotting and zeroing under the lock means a setter that runs mid-pass triggers
			// another pass instead of being dropped.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.Boolean thirdChecked = mThirdChecked;
		java.lang.Boolean secondChecked = mSecondChecked;
		java.lang.Boolean firstChecked = mFirstChecked;
		java.lang.String subtitle = mSubtitle;
		ProfileViewModel viewModel = mViewModel;
		// Mask 0x21 covers the third-flag bit or a full rebind. The masks below follow the same
		// pattern for the other inputs.
		long thirdCheckedDirty = 0x21L & dirtyFlags;
		int firstCheckedAndroidViewViewGONEViewVISIBLE = View.GONE;
		boolean viewModelMetricWeightField = false;
		int thirdCheckedAndroidViewViewVISIBLEViewGONE;
		if (thirdCheckedDirty != 0) {
			boolean thirdCheckedUnboxed = ViewDataBinding.safeUnbox(thirdChecked);
			if (thirdCheckedDirty != 0) {
				// These bits, from 256 up to 8192, only record which branch was taken, and nothing
				// below tests them.
				dirtyFlags |= thirdCheckedUnboxed ? 512L : 256L;
			}
			// Null unboxes to false. A null or false third flag hides eighthItem and true shows
			// it; the second flag does the same for seventhItem.
			if (!thirdCheckedUnboxed) {
				thirdCheckedAndroidViewViewVISIBLEViewGONE = View.GONE;
			} else {
				thirdCheckedAndroidViewViewVISIBLEViewGONE = View.VISIBLE;
			}
		} else {
			// This is a placeholder that is never applied, because eighthItem is only updated
			// under the same mask.
			thirdCheckedAndroidViewViewVISIBLEViewGONE = 0;
		}
		long secondCheckedDirty = dirtyFlags & 0x22L;
		int secondCheckedAndroidViewViewVISIBLEViewGONE;
		if (secondCheckedDirty != 0) {
			boolean secondCheckedUnboxed = ViewDataBinding.safeUnbox(secondChecked);
			if (secondCheckedDirty != 0) {
				dirtyFlags |= secondCheckedUnboxed ? 128L : 64L;
			}
			if (!secondCheckedUnboxed) {
				secondCheckedAndroidViewViewVISIBLEViewGONE = View.GONE;
			} else {
				secondCheckedAndroidViewViewVISIBLEViewGONE = View.VISIBLE;
			}
		} else {
			secondCheckedAndroidViewViewVISIBLEViewGONE = 0;
		}
		long firstCheckedDirty = dirtyFlags & 0x24L;
		if (firstCheckedDirty != 0) {
			boolean firstCheckedUnboxed = ViewDataBinding.safeUnbox(firstChecked);
			if (firstCheckedDirty != 0) {
				dirtyFlags |= firstCheckedUnboxed ? 2048L : 1024L;
			}
			// Works the opposite way to the other two flags. True keeps the GONE default, while
			// false or null shows ninthItem, fourthItem, fifthItem and tenthItem.
			if (!firstCheckedUnboxed) {
				firstCheckedAndroidViewViewGONEViewVISIBLE = View.VISIBLE;
			}
		} else {
			firstCheckedAndroidViewViewGONEViewVISIBLE = 0;
		}
		long viewModelDirty = dirtyFlags & 0x30L;
		java.lang.String viewModelGetWeightText = null;
		java.lang.String viewModelGetBirthdayText = null;
		java.lang.String viewModelAccountLiveDataValueNickName;
		java.lang.String viewModelGetGenderText;
		java.lang.String viewModelAccountLiveDataValueEmail;
		java.lang.String weightTextWithUnit;
		// Runs for the view-model bit or a full rebind. With a null view model, the birthday,
		// email, nickname and gender descriptions become null and metricWeight stays false.
		if (viewModelDirty != 0) {
			if (viewModel != null) {
				viewModelMetricWeightField = viewModel.metricWeight;
				viewModelAccountLiveDataValueEmail = viewModel.accountLiveData.getValue().email;
				viewModelGetBirthdayText = viewModel.getBirthdayText();
				viewModelAccountLiveDataValueNickName = viewModel.accountLiveData.getValue().nickName;
				viewModelGetGenderText = viewModel.getGenderText();
				viewModelGetWeightText = viewModel.getWeightText();
			} else {
				viewModelAccountLiveDataValueEmail = null;
				viewModelAccountLiveDataValueNickName = null;
				viewModelGetGenderText = null;
				viewModelGetBirthdayText = null;
			}
			if (viewModelDirty != 0) {
				dirtyFlags |= viewModelMetricWeightField ? 8192L : 4096L;
			}
			// Joins the weight text with a unit string read through twelfthItem's resources.
			// metricWeight true picks the KG resource and false picks LB, so a null view model
			// still gets the LB resource.
			weightTextWithUnit = AppUtils.concatStrings(viewModelGetWeightText,
					twelfthItem.getResources()
					.getString(viewModelMetricWeightField ? R.string.devices_info_unit_item_wight_KG : R.string.devices_info_unit_item_wight_LB));
		} else {
			weightTextWithUnit = null;
			viewModelAccountLiveDataValueEmail = null;
			viewModelAccountLiveDataValueNickName = null;
			viewModelGetGenderText = null;
		}

		if ((dirtyFlags & 0x30L) != 0) {
			// All five descriptions are refreshed together. fourthItem gets the email and
			// secondItem the nickname from the account LiveData's current value.
			this.firstItem.setItemDesc(viewModelGetBirthdayText);
			this.fourthItem.setItemDesc(viewModelAccountLiveDataValueEmail);
			this.sixthItem.setItemDesc(viewModelGetGenderText);
			this.secondItem.setItemDesc(viewModelAccountLiveDataValueNickName);
			this.twelfthItem.setItemDesc(weightTextWithUnit);
		}
		if ((dirtyFlags & 0x24L) != 0) {
			this.ninthItem.setVisibility(firstCheckedAndroidViewViewGONEViewVISIBLE);
			this.fourthItem.setVisibility(firstCheckedAndroidViewViewGONEViewVISIBLE);
			this.fifthItem.setVisibility(firstCheckedAndroidViewViewGONEViewVISIBLE);
			this.tenthItem.setVisibility(firstCheckedAndroidViewViewGONEViewVISIBLE);
		}
		if ((dirtyFlags & 0x28L) != 0) {
			// The subtitle is passed to thirdItem as it is, including when it is null.
			this.thirdItem.setItemDesc(subtitle);
		}
		if ((dirtyFlags & 0x22L) != 0) {
			this.seventhItem.setVisibility(secondCheckedAndroidViewViewVISIBLEViewGONE);
		}
		if ((dirtyFlags & 0x21L) != 0) {
			this.eighthItem.setVisibility(thirdCheckedAndroidViewViewVISIBLEViewGONE);
		}
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
