/*
 * Connects a password-recovery screen's views to a PasswordFindBackViewModel and a
 * PasswordFindBackFragment through Android Data Binding. The constructor collects 32 views from
 * the inflated layout and passes most of them to the base class. It also creates eleven
 * ClickHandler listeners that call back into handleClick, which forwards to the fragment. All
 * change tracking goes through the dirtyFlags bit mask: setViewModel, setFragment, invalidateAll
 * and the markDirty methods set bits, requestRebind schedules a pass, and executeBindings uses the
 * bits to decide which LiveData to read and which views to write. Bits 0 to 20 belong to observer
 * slots 0 to 20, bit 21 to the view model, bit 22 to the fragment and bit 23 to a full refresh.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenmenix.android.component_usercenter.password.PasswordFindBackFragment;
import adapters.BindingAdaptersKt;
import callback.ClickHandler;
import app.generated.BR;
import app.generated.DrawableIds;
import app.generated.StringRes;
import app.generated.ViewIds;
import password.PasswordFindBackViewModel;
import theme.ThemeColors;
import theme.ThemeState;

/**
 * Implements ClickCallback so each ClickHandler created in the constructor can report a click back
 * to handleClick together with its own number.
 */
public class PasswordFindBackBinding2 extends PasswordFindBackBinding implements ClickHandler.ClickCallback {
   /**
    * With no included layouts, mapBindings treats every view it collects as part of this layout.
    */
   @Nullable
   public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
   /**
    * Maps the view id codeLayout to slot 31 of the bindings array, so mapBindings finds that view
    * by its id rather than by a binding tag; the static block fills it once.
    */
   @Nullable
   public static final SparseIntArray SPARSE_INT_IDS = new SparseIntArray();
   @NonNull
   public final View dividerBottom;
   @NonNull
   public final View dividerMiddle;
   @NonNull
   public final View dividerTop;
   /**
    * Pending-change mask. Every read and write of it happens under synchronized(this). It holds -1
    * (all bits) during construction and is then replaced by invalidateAll with only the
    * full-refresh bit 0x800000. The derived bits at 0x1000000 and above are set only in
    * executeBindings' local copy, never in this field.
    */
   public long dirtyFlags;
   @NonNull
   public final ConstraintLayout constraintRoot;
   @NonNull
   public final TextView textLabel;
   @NonNull
   public final ImageView backIcon;
   /**
    * The listeners are built once in the constructor and each carries the number that handleClick
    * switches on; they are attached to views only during a full-refresh pass.
    */
   @Nullable
   public final View.OnClickListener clickCallback2;
   @Nullable
   public final View.OnClickListener clickCallback10;
   @Nullable
   public final View.OnClickListener clickCallback3;
   @Nullable
   public final View.OnClickListener clickCallback1;
   @Nullable
   public final View.OnClickListener clickCallback7;
   @Nullable
   public final View.OnClickListener clickCallback9;
   @Nullable
   public final View.OnClickListener clickCallback4;
   @Nullable
   public final View.OnClickListener clickCallback8;
   @Nullable
   public final View.OnClickListener clickCallback11;
   @Nullable
   public final View.OnClickListener clickCallback5;
   @Nullable
   public final View.OnClickListener clickCallback6;

   static {
      SPARSE_INT_IDS.put(ViewIds.codeLayout, 31);
   }

   /**
    * Inflation entry point: mapBindings gathers 32 views (slots 0 to 31) from root, using binding
    * tags plus SPARSE_INT_IDS, and then the array constructor takes over.
    */
   public PasswordFindBackBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 32, INCLUDED_LAYOUTS, SPARSE_INT_IDS));
   }

   /**
    * Each bindings slot is cast to the widget type the base class expects, so a slot whose view
    * has a different type fails here with ClassCastException. The 21 passed to super is the number
    * of observer slots, matching ids 0 to 20 used by updateLiveDataRegistration and onFieldChange.
    */
   public PasswordFindBackBinding2(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
      super(bindingComponent, root, 21, (TextView)bindings[6], (RelativeLayout)bindings[1], (TextView)bindings[9], (LinearLayout)bindings[4], (View)bindings[8], (EditText)bindings[23], (ImageView)bindings[25], (TextView)bindings[26], (TextView)bindings[24], (RelativeLayout)bindings[31], (EditText)bindings[13], (ImageView)bindings[14], (TextView)bindings[16], (TextView)bindings[29], (ImageView)bindings[2], (EditText)bindings[18], (ImageView)bindings[19], (TextView)bindings[21], (ImageView)bindings[20], (EditText)bindings[11], (ImageView)bindings[12], (TextView)bindings[15], (TextView)bindings[3], (TextView)bindings[30], (View)bindings[10], (TextView)bindings[28]);
      // Everything counts as dirty until invalidateAll narrows the mask at the end of the
      // constructor.
      this.dirtyFlags = -1L;
      // Clearing each bound view's tag removes the binding marker that mapBindings used to locate
      // the view.
      this.titleView.setTag((Object)null);
      this.constraintRoot = (ConstraintLayout)bindings[0];
      this.constraintRoot.setTag((Object)null);
      this.dividerBottom = (View)bindings[27];
      this.dividerBottom.setTag((Object)null);
      this.dividerMiddle = (View)bindings[22];
      this.dividerMiddle.setTag((Object)null);
      this.dividerTop = (View)bindings[17];
      this.dividerTop.setTag((Object)null);
      this.textLabel = (TextView)bindings[5];
      this.textLabel.setTag((Object)null);
      this.backIcon = (ImageView)bindings[7];
      this.backIcon.setTag((Object)null);
      this.phoneLayout.setTag((Object)null);
      this.phoneLabel.setTag((Object)null);
      this.contentLayout.setTag((Object)null);
      this.divider.setTag((Object)null);
      this.phoneInput.setTag((Object)null);
      this.phoneClearButton.setTag((Object)null);
      this.sendCodeLabel.setTag((Object)null);
      this.sendCodeHint.setTag((Object)null);
      this.codeInput.setTag((Object)null);
      this.codeClearButton.setTag((Object)null);
      this.codeTimerLabel.setTag((Object)null);
      this.nextStepLabel.setTag((Object)null);
      this.passwordToggleButton.setTag((Object)null);
      this.passwordInput.setTag((Object)null);
      this.passwordClearButton.setTag((Object)null);
      this.passwordHintLabel.setTag((Object)null);
      this.confirmToggleButton.setTag((Object)null);
      this.confirmInput.setTag((Object)null);
      this.confirmClearButton.setTag((Object)null);
      this.submitLabel.setTag((Object)null);
      this.errorLabel.setTag((Object)null);
      this.helpLabel.setTag((Object)null);
      this.bottomDivider.setTag((Object)null);
      this.footerLabel.setTag((Object)null);
      // Links this binding to the root view so it can later be looked up from that view.
      this.setRootTag(root);
      // handleClick chooses the fragment call by this number, not by the order in which the
      // handlers are created.
      this.clickCallback2 = new ClickHandler(this, 2);
      this.clickCallback10 = new ClickHandler(this, 10);
      this.clickCallback3 = new ClickHandler(this, 3);
      this.clickCallback1 = new ClickHandler(this, 1);
      this.clickCallback7 = new ClickHandler(this, 7);
      this.clickCallback9 = new ClickHandler(this, 9);
      this.clickCallback4 = new ClickHandler(this, 4);
      this.clickCallback8 = new ClickHandler(this, 8);
      this.clickCallback11 = new ClickHandler(this, 11);
      this.clickCallback5 = new ClickHandler(this, 5);
      this.clickCallback6 = new ClickHandler(this, 6);
      // Sets only the full-refresh bit and schedules the first executeBindings pass, which is also
      // the pass that attaches the click listeners.
      this.invalidateAll();
   }

   /**
    * Every markDirty method follows one rule: only a BR._all notification (the whole value
    * changed) marks anything, and any other field id returns false so the base class ignores it.
    * The bit set is 1 shifted left by the observer slot, here slot 7 (getCaptchaHint) giving 0x80
    * = 128. It is set under the lock so it cannot interleave with the read-and-clear in
    * executeBindings. The targetObservable argument is not read.
    */
   public final boolean markDirtyString80(MutableLiveData<String> targetObservable, int key) {
      if (key != BR._all) {
         return false;
      } else {
         synchronized (this) {
            this.dirtyFlags |= 128L;
         }

         return true;
      }
   }

   /**
    * Slot 19 (getTextColor) sets bit 0x80000, which drives the text colour and outlined background
    * of sendCodeHint.
    */
   public final boolean markDirtyInteger80000(MutableLiveData<Integer> targetObservable, int key) {
      if (key != BR._all) {
         return false;
      } else {
         synchronized (this) {
            this.dirtyFlags |= 524288L;
         }

         return true;
      }
   }

   /**
    * Slot 11 (getAgreementText) sets bit 0x800, which refreshes the text of footerLabel.
    */
   public final boolean markDirtySpannable800(MutableLiveData<SpannableString> targetObservable, int key) {
      if (key != BR._all) {
         return false;
      } else {
         synchronized (this) {
            this.dirtyFlags |= 2048L;
         }

         return true;
      }
   }

   /**
    * Slot 18 (getEmailNumber) sets bit 0x40000, which refreshes the text of codeInput.
    */
   public final boolean markDirtyString40000(MutableLiveData<String> targetObservable, int key) {
      if (key != BR._all) {
         return false;
      } else {
         synchronized (this) {
            this.dirtyFlags |= 262144L;
         }

         return true;
      }
   }

   /**
    * Slot 17 (getEmailVisible) sets bit 0x20000. executeBindings reads this value only while
    * phoneType is false.
    */
   public final boolean markDirtyBoolean20000(MutableLiveData<Boolean> targetObservable, int key) {
      if (key != BR._all) {
         return false;
      } else {
         synchronized (this) {
            this.dirtyFlags |= 131072L;
         }

         return true;
      }
   }

   /**
    * Slot 1 (getCaptchaSent) sets bit 0x2. It is read only while phoneType is false, for the
    * visibility of codeTimerLabel.
    */
   public final boolean markDirtyBoolean2(MutableLiveData<Boolean> targetObservable, int key) {
      if (key != BR._all) {
         return false;
      } else {
         synchronized (this) {
            this.dirtyFlags |= 2L;
         }

         return true;
      }
   }

   /**
    * Slot 6 is a second observer of getHintVisible and sets bit 0x40. It is read only while
    * phoneType is true, for the visibility of footerLabel.
    */
   public final boolean markDirtyBoolean40(MutableLiveData<Boolean> targetObservable, int key) {
      if (key != BR._all) {
         return false;
      } else {
         synchronized (this) {
            this.dirtyFlags |= 64L;
         }

         return true;
      }
   }

   /**
    * Slot 3 (getHintVisible) sets bit 0x8, which picks the drawable shown on confirmToggleButton.
    */
   public final boolean markDirtyBoolean8(MutableLiveData<Boolean> targetObservable, int key) {
      if (key != BR._all) {
         return false;
      } else {
         synchronized (this) {
            this.dirtyFlags |= 8L;
         }

         return true;
      }
   }

   /**
    * Slot 2 (isPhoneTypeVisible) sets bit 0x4, the widest-reaching bit. It appears in the help
    * text mask, the phone group visibility mask and every combined visibility mask.
    */
   public final boolean markDirtyBoolean4(MutableLiveData<Boolean> targetObservable, int key) {
      if (key != BR._all) {
         return false;
      } else {
         synchronized (this) {
            this.dirtyFlags |= 4L;
         }

         return true;
      }
   }

   /**
    * Slot 14 (getCaptcha) sets bit 0x4000, which refreshes the text of passwordInput.
    */
   public final boolean markDirtyString4000(MutableLiveData<String> targetObservable, int key) {
      if (key != BR._all) {
         return false;
      } else {
         synchronized (this) {
            this.dirtyFlags |= 16384L;
         }

         return true;
      }
   }

   /**
    * Slot 8 (getPhoneVisible) sets bit 0x100, which shows or hides passwordClearButton and
    * confirmToggleButton.
    */
   public final boolean markDirtyBoolean100(MutableLiveData<Boolean> targetObservable, int key) {
      if (key != BR._all) {
         return false;
      } else {
         synchronized (this) {
            this.dirtyFlags |= 256L;
         }

         return true;
      }
   }

   /**
    * Slot 13 (getPasswordHintVisible) sets bit 0x2000, which shows or hides passwordHintLabel.
    */
   public final boolean markDirtyBoolean2000(MutableLiveData<Boolean> targetObservable, int key) {
      if (key != BR._all) {
         return false;
      } else {
         synchronized (this) {
            this.dirtyFlags |= 8192L;
         }

         return true;
      }
   }

   /**
    * Slot 4 (getCountryCode) sets bit 0x10, which refreshes the text of phoneLabel.
    */
   public final boolean markDirtyString10(MutableLiveData<String> targetObservable, int key) {
      if (key != BR._all) {
         return false;
      } else {
         synchronized (this) {
            this.dirtyFlags |= 16L;
         }

         return true;
      }
   }

   /**
    * Slot 9 (getAccount) sets bit 0x200, which refreshes the text of titleView.
    */
   public final boolean markDirtyString200(MutableLiveData<String> targetObservable, int key) {
      if (key != BR._all) {
         return false;
      } else {
         synchronized (this) {
            this.dirtyFlags |= 512L;
         }

         return true;
      }
   }

   /**
    * Slot 15 (getNewPassword) sets bit 0x8000, which refreshes the text of phoneInput.
    */
   public final boolean markDirtyString8000(MutableLiveData<String> targetObservable, int key) {
      if (key != BR._all) {
         return false;
      } else {
         synchronized (this) {
            this.dirtyFlags |= 32768L;
         }

         return true;
      }
   }

   /**
    * Slot 0 (getPasswordVisible) sets bit 0x1, which shows or hides phoneClearButton.
    */
   public final boolean markDirtyBoolean1(MutableLiveData<Boolean> targetObservable, int key) {
      if (key != BR._all) {
         return false;
      } else {
         synchronized (this) {
            this.dirtyFlags |= 1L;
         }

         return true;
      }
   }

   /**
    * Slot 5 (getSendEnabled) sets bit 0x20, which shows or hides sendCodeLabel.
    */
   public final boolean markDirtyBoolean20(MutableLiveData<Boolean> targetObservable, int key) {
      if (key != BR._all) {
         return false;
      } else {
         synchronized (this) {
            this.dirtyFlags |= 32L;
         }

         return true;
      }
   }

   /**
    * Slot 20 (getPhoneNumber) sets bit 0x100000, which is checked through mask 0xb00000 to refresh
    * the text of confirmInput.
    */
   public final boolean markDirtyString100000(MutableLiveData<String> targetObservable, int key) {
      if (key != BR._all) {
         return false;
      } else {
         synchronized (this) {
            this.dirtyFlags |= 1048576L;
         }

         return true;
      }
   }

   /**
    * Slot 12 is a second observer of getPhoneVisible and sets bit 0x1000. It is read only while
    * phoneType is true, for the visibility of confirmClearButton.
    */
   public final boolean markDirtyBoolean1000(MutableLiveData<Boolean> targetObservable, int key) {
      if (key != BR._all) {
         return false;
      } else {
         synchronized (this) {
            this.dirtyFlags |= 4096L;
         }

         return true;
      }
   }

   /**
    * Slot 16 (getPhoneFlag) sets bit 0x10000. It is read only while phoneType is true, for the
    * visibility of submitLabel.
    */
   public final boolean markDirtyBoolean10000(MutableLiveData<Boolean> targetObservable, int key) {
      if (key != BR._all) {
         return false;
      } else {
         synchronized (this) {
            this.dirtyFlags |= 65536L;
         }

         return true;
      }
   }

   /**
    * Slot 10 holds a ThemeState rather than a MutableLiveData and sets bit 0x400, which recolours
    * every themed view.
    */
   public final boolean markDirtyTheme400(ThemeState obj, int key) {
      if (key != BR._all) {
         return false;
      } else {
         synchronized (this) {
            this.dirtyFlags |= 1024L;
         }

         return true;
      }
   }

   /**
    * Each case reads the fragment field at click time, so a fragment set after the listeners were
    * attached is still used, and a click while it is null does nothing. A number outside 1 to 11
    * matches no case and is ignored.
    */
   @Override
   public final void handleClick(int sourceId, View view) {
      PasswordFindBackFragment fragment;
      switch(sourceId) {
      case 1:
         fragment = this.fragment;
         if (fragment != null) {
            fragment.goBack();
         }
         break;
      case 2:
         fragment = this.fragment;
         if (fragment != null) {
            fragment.onRetryClick();
         }
         break;
      case 3:
         fragment = this.fragment;
         if (fragment != null) {
            fragment.clearPhone();
         }
         break;
      case 4:
         fragment = this.fragment;
         if (fragment != null) {
            fragment.clearEmail();
         }
         break;
      case 5:
         fragment = this.fragment;
         if (fragment != null) {
            fragment.clearPassword();
         }
         break;
      case 6:
         fragment = this.fragment;
         if (fragment != null) {
            fragment.toggleVisibility();
         }
         break;
      case 7:
         fragment = this.fragment;
         if (fragment != null) {
            fragment.sendCaptcha(1);
         }
         break;
      case 8:
         fragment = this.fragment;
         if (fragment != null) {
            fragment.clearCaptcha();
         }
         break;
      case 9:
         fragment = this.fragment;
         if (fragment != null) {
            fragment.sendCaptcha(2);
         }
         break;
      case 10:
         fragment = this.fragment;
         if (fragment != null) {
            fragment.onClickComplete();
         }
         break;
      case 11:
         fragment = this.fragment;
         if (fragment != null) {
            fragment.resetState();
         }
      }

   }

   /**
    * Stores the fragment and sets bit 0x400000. No mask in executeBindings includes that bit
    * (0xbfffff leaves it out), so the pass this schedules writes no view; clicks reach the new
    * fragment through handleClick reading the field.
    */
   @Override
   public void setFragment(@Nullable PasswordFindBackFragment Fragment) {
      this.fragment = Fragment;
      synchronized (this) {
         this.dirtyFlags |= 4194304L;
      }

      // Observers of this binding are told about the fragment property before the rebind is
      // scheduled.
      this.notifyPropertyChanged(BR.fragment);
      super.requestRebind();
   }

   /**
    * Copies dirtyFlags and zeroes the field under the lock, so a change arriving while views are
    * updated sets new bits and triggers another pass instead of being lost. The method then runs
    * in three stages: read values whose bits are dirty, combine visibilities that depend on
    * phoneType, and write only the views whose mask matches the copy.
    */
   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      PasswordFindBackViewModel viewModel = this.viewModel;
      int dividerColor;
      int backgroundColor;
      int sendCodeTextColor;
      int titleColor;
      boolean passwordHintVisible;
      String captcha;
      String newPassword;
      String emailNumber;
      boolean notPhoneType;
      int linkColor;
      boolean emailInputVisible;
      boolean phoneType;
      int hintColor;
      boolean passwordVisible;
      String account;
      String phoneNumber;
      Drawable toggleDrawable;
      int iconColor;
      String helpText;
      int ctaColor;
      int inputTextColor;
      String captchaHint;
      SpannableString agreementText;
      Integer sendCodeColor;
      int footerColor;
      boolean sendEnabled;
      int errorColor;
      int topPadding;
      String countryCode;
      boolean phoneVisible;
      // 0xbfffff covers bits 0 to 21 and bit 23, every bit except the fragment bit. If only the
      // fragment changed, every local takes its default and no LiveData is read.
      if ((0xbfffffL & dirtyFlags) != 0L) {
         // Every mask here includes 0xa00000, so a new view model (bit 21) or a full refresh (bit
         // 23) rereads every value, and updateLiveDataRegistration moves each observer slot to the
         // current model's LiveData. Otherwise only the value's own bit causes a reread, for
         // example slot 0 through 0x1.
         if ((dirtyFlags & 0xa00001L) != 0L) {
            LiveData<Boolean> passwordVisibleData = null;
            if (viewModel != null) {
               passwordVisibleData = viewModel.getPasswordVisible();
            }

            this.updateLiveDataRegistration(0, passwordVisibleData);
            // safeUnbox turns a null LiveData or null value into false, so a missing Boolean hides
            // a view instead of throwing.
            passwordVisible = ViewDataBinding.safeUnbox(passwordVisibleData != null ? passwordVisibleData.getValue() : null);
         } else {
            passwordVisible = false;
         }

         // 0xa31046 joins the phoneType bit 0x4 with the bit of every value later combined with
         // phoneType: 0x2 countdown, 0x40 footer hint, 0x1000 phone visible, 0x10000 phone flag
         // and 0x20000 email visible. A change in any of them needs the current phoneType, so
         // phoneType is reread and re-registered here.
         if ((dirtyFlags & 0xa31046L) != 0L) {
            LiveData<Boolean> phoneTypeData = null;
            if (viewModel != null) {
               phoneTypeData = viewModel.isPhoneTypeVisible();
            }

            this.updateLiveDataRegistration(2, phoneTypeData);
            phoneType = ViewDataBinding.safeUnbox(phoneTypeData != null ? phoneTypeData.getValue() : null);
            // The bits set at 0x4000000 and above record which branch a later "phoneType && x" or
            // "!phoneType && x" takes. Example: phoneType true with 0x1000 dirty matches 0xa01004,
            // so 0x8000000 is set and slot 12 is read further down. With phoneType false,
            // 0x4000000 is set instead and slot 12 is neither read nor re-registered, just as &&
            // would skip it.
            if ((dirtyFlags & 0xa01004L) != 0L) {
               if (phoneType) {
                  dirtyFlags |= 0x8000000L;
               } else {
                  dirtyFlags |= 0x4000000L;
               }
            }

            if ((dirtyFlags & 0xa10004L) != 0L) {
               if (phoneType) {
                  dirtyFlags |= 0x80000000L;
               } else {
                  dirtyFlags |= 0x40000000L;
               }
            }

            if ((dirtyFlags & 0xa00044L) != 0L) {
               if (phoneType) {
                  dirtyFlags |= 0x800000000L;
               } else {
                  dirtyFlags |= 0x400000000L;
               }
            }

            if ((dirtyFlags & 0xa00004L) != 0L) {
               dirtyFlags |= phoneType ? 0x2000000000L : 0x1000000000L;
            }

            if ((dirtyFlags & 0xa00004L) != 0L) {
               // The help text resource is chosen by phoneType and resolved through helpLabel's
               // resources.
               helpText = this.helpLabel.getResources().getString(phoneType ? StringRes.phoneHelp : StringRes.emailHelp);
            } else {
               helpText = null;
            }

            // notPhoneType is worked out only when phoneType, the email-visible bit 0x20000 or the
            // countdown bit 0x2 is dirty, because those are the values paired with it.
            if ((0xa20006L & dirtyFlags) != 0L) {
               notPhoneType = !phoneType;
               if ((dirtyFlags & 0xa20004L) != 0L) {
                  if (notPhoneType) {
                     dirtyFlags |= 0x20000000L;
                  } else {
                     dirtyFlags |= 0x10000000L;
                  }
               }

               if ((dirtyFlags & 0xa00006L) != 0L) {
                  if (notPhoneType) {
                     dirtyFlags |= 0x200000000L;
                  } else {
                     dirtyFlags |= 0x100000000L;
                  }
               }

               if ((dirtyFlags & 0xa00004L) != 0L) {
                  // emailInputVisible is simply !phoneType and controls whether codeInput is
                  // visible.
                  emailInputVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(notPhoneType));
               } else {
                  emailInputVisible = false;
               }
            } else {
               notPhoneType = false;
               emailInputVisible = false;
            }
         } else {
            phoneType = false;
            helpText = null;
            notPhoneType = false;
            emailInputVisible = false;
         }

         // Slot 3 chooses between two drawables for confirmToggleButton, loaded through
         // AppCompatResources with the button's context. The 0x1000000 and 0x2000000 bits only
         // record which branch was taken.
         long toggleFlags = dirtyFlags & 0xa00008L;
         if (toggleFlags != 0L) {
            LiveData<Boolean> toggleData = null;
            if (viewModel != null) {
               toggleData = viewModel.getHintVisible();
            }

            this.updateLiveDataRegistration(3, toggleData);
            boolean toggleState = ViewDataBinding.safeUnbox(toggleData != null ? toggleData.getValue() : null);
            if (toggleFlags != 0L) {
               dirtyFlags |= toggleState ? 0x2000000L : 0x1000000L;
            }

            Context context;
            int iconRes;
            if (toggleState) {
               context = this.confirmToggleButton.getContext();
               iconRes = DrawableIds.iconShown;
            } else {
               context = this.confirmToggleButton.getContext();
               iconRes = DrawableIds.iconHidden;
            }

            toggleDrawable = AppCompatResources.getDrawable(context, iconRes);
         } else {
            toggleDrawable = null;
         }

         // topPadding is read straight from the view model, not from LiveData, so it changes only
         // when a view model is set or invalidateAll runs; with a null model it is 0.
         topPadding = (dirtyFlags & 0xa00000L) != 0L && viewModel != null ? viewModel.getTopPadding() : 0;
         if ((dirtyFlags & 0xa00010L) != 0L) {
            LiveData<String> countryCodeData = null;
            if (viewModel != null) {
               countryCodeData = viewModel.getCountryCode();
            }

            this.updateLiveDataRegistration(4, countryCodeData);
            if (countryCodeData != null) {
               countryCode = countryCodeData.getValue();
            } else {
               countryCode = null;
            }
         } else {
            countryCode = null;
         }

         if ((dirtyFlags & 0xa00020L) != 0L) {
            LiveData<Boolean> sendEnabledData = null;
            if (viewModel != null) {
               sendEnabledData = viewModel.getSendEnabled();
            }

            this.updateLiveDataRegistration(5, sendEnabledData);
            sendEnabled = ViewDataBinding.safeUnbox(sendEnabledData != null ? sendEnabledData.getValue() : null);
         } else {
            sendEnabled = false;
         }

         if ((dirtyFlags & 0xa00080L) != 0L) {
            LiveData<String> captchaHintData = null;
            if (viewModel != null) {
               captchaHintData = viewModel.getCaptchaHint();
            }

            this.updateLiveDataRegistration(7, captchaHintData);
            if (captchaHintData != null) {
               captchaHint = captchaHintData.getValue();
            } else {
               captchaHint = null;
            }
         } else {
            captchaHint = null;
         }

         if ((dirtyFlags & 0xa00100L) != 0L) {
            LiveData<Boolean> phoneVisibleData = null;
            if (viewModel != null) {
               phoneVisibleData = viewModel.getPhoneVisible();
            }

            this.updateLiveDataRegistration(8, phoneVisibleData);
            phoneVisible = ViewDataBinding.safeUnbox(phoneVisibleData != null ? phoneVisibleData.getValue() : null);
         } else {
            phoneVisible = false;
         }

         if ((0xa00200L & dirtyFlags) != 0L) {
            LiveData<String> accountData = null;
            if (viewModel != null) {
               accountData = viewModel.getAccount();
            }

            this.updateLiveDataRegistration(9, accountData);
            if (accountData != null) {
               account = accountData.getValue();
            } else {
               account = null;
            }
         } else {
            account = null;
         }

         // ThemeColors.select picks one of two colour strings for each slot. If the view model,
         // its ThemeState or the state's value is null, every colour falls back to 0.
         if ((dirtyFlags & 0xa00400L) != 0L) {
            ThemeState themeState = null;
            if (viewModel != null) {
               themeState = viewModel.getThemeColors();
            }

            this.updateLiveDataRegistration(10, themeState);
            ThemeColors themeColors;
            if (themeState != null) {
               themeColors = (ThemeColors)themeState.getValue();
            } else {
               themeColors = null;
            }

            if (themeColors != null) {
               ctaColor = themeColors.select("#FFFFFFFF", "#FFF6F6F6");
               dividerColor = themeColors.select("#1A000820", "#14F1F3FA");
               footerColor = themeColors.select("#FF999999", "#FF747474");
               hintColor = themeColors.select("#FFCCCCCC", "#FF4A4A4A");
               backgroundColor = themeColors.select("FFFFFFFF", "FF1F1F1F");
               titleColor = themeColors.select("FF181818", "FFE0E0E0");
               iconColor = themeColors.select("#FF000000", "#FFD9D9D9");
               linkColor = themeColors.select("#FF0050F2", "#FF173FD7");
               errorColor = themeColors.select("#FFE01D0F", "#FF9A0000");
               inputTextColor = themeColors.select("#FF181818", "#FFE0E0E0");
            } else {
               inputTextColor = 0;
               ctaColor = 0;
               dividerColor = 0;
               footerColor = 0;
               hintColor = 0;
               backgroundColor = 0;
               titleColor = 0;
               iconColor = 0;
               linkColor = 0;
               errorColor = 0;
            }
         } else {
            inputTextColor = 0;
            ctaColor = 0;
            dividerColor = 0;
            footerColor = 0;
            hintColor = 0;
            backgroundColor = 0;
            titleColor = 0;
            iconColor = 0;
            linkColor = 0;
            errorColor = 0;
         }

         if ((dirtyFlags & 0xa00800L) != 0L) {
            LiveData<SpannableString> agreementData = null;
            if (viewModel != null) {
               agreementData = viewModel.getAgreementText();
            }

            this.updateLiveDataRegistration(11, agreementData);
            if (agreementData != null) {
               agreementText = agreementData.getValue();
            } else {
               agreementText = null;
            }
         } else {
            agreementText = null;
         }

         if ((dirtyFlags & 0xa02000L) != 0L) {
            LiveData<Boolean> passwordHintData = null;
            if (viewModel != null) {
               passwordHintData = viewModel.getPasswordHintVisible();
            }

            this.updateLiveDataRegistration(13, passwordHintData);
            passwordHintVisible = ViewDataBinding.safeUnbox(passwordHintData != null ? passwordHintData.getValue() : null);
         } else {
            passwordHintVisible = false;
         }

         if ((dirtyFlags & 0xa04000L) != 0L) {
            LiveData<String> captchaData = null;
            if (viewModel != null) {
               captchaData = viewModel.getCaptcha();
            }

            this.updateLiveDataRegistration(14, captchaData);
            if (captchaData != null) {
               captcha = captchaData.getValue();
            } else {
               captcha = null;
            }
         } else {
            captcha = null;
         }

         if ((dirtyFlags & 0xa08000L) != 0L) {
            LiveData<String> newPasswordData = null;
            if (viewModel != null) {
               newPasswordData = viewModel.getNewPassword();
            }

            this.updateLiveDataRegistration(15, newPasswordData);
            if (newPasswordData != null) {
               newPassword = newPasswordData.getValue();
            } else {
               newPassword = null;
            }
         } else {
            newPassword = null;
         }

         if ((dirtyFlags & 0xa40000L) != 0L) {
            LiveData<String> emailNumberData = null;
            if (viewModel != null) {
               emailNumberData = viewModel.getEmailNumber();
            }

            this.updateLiveDataRegistration(18, emailNumberData);
            if (emailNumberData != null) {
               emailNumber = emailNumberData.getValue();
            } else {
               emailNumber = null;
            }
         } else {
            emailNumber = null;
         }

         if ((dirtyFlags & 0xa80000L) != 0L) {
            LiveData<Integer> sendCodeColorData = null;
            if (viewModel != null) {
               sendCodeColorData = viewModel.getTextColor();
            }

            this.updateLiveDataRegistration(19, sendCodeColorData);
            if (sendCodeColorData != null) {
               sendCodeColor = sendCodeColorData.getValue();
            } else {
               sendCodeColor = null;
            }

            // sendCodeTextColor becomes 0 when the Integer is null, while sendCodeColor stays null
            // so setShapeBackground receives null rather than 0.
            sendCodeTextColor = ViewDataBinding.safeUnbox(sendCodeColor);
         } else {
            sendCodeColor = null;
            sendCodeTextColor = 0;
         }

         // Mask 0xb00000 is slot 20's bit 0x100000 plus the view-model and full-refresh bits.
         if ((dirtyFlags & 0xb00000L) != 0L) {
            LiveData<String> phoneNumberData = null;
            if (viewModel != null) {
               phoneNumberData = viewModel.getPhoneNumber();
            }

            this.updateLiveDataRegistration(20, phoneNumberData);
            if (phoneNumberData != null) {
               phoneNumber = phoneNumberData.getValue();
            } else {
               phoneNumber = null;
            }
         } else {
            phoneNumber = null;
         }
      } else {
         // These defaults keep every local assigned; none of them reaches a view in this case,
         // because no later mask includes the fragment bit.
         topPadding = 0;
         inputTextColor = 0;
         account = null;
         iconColor = 0;
         footerColor = 0;
         hintColor = 0;
         countryCode = null;
         linkColor = 0;
         phoneType = false;
         ctaColor = 0;
         errorColor = 0;
         titleColor = 0;
         agreementText = null;
         phoneNumber = null;
         notPhoneType = false;
         captchaHint = null;
         dividerColor = 0;
         sendEnabled = false;
         passwordVisible = false;
         backgroundColor = 0;
         newPassword = null;
         helpText = null;
         emailInputVisible = false;
         sendCodeColor = null;
         toggleDrawable = null;
         passwordHintVisible = false;
         phoneVisible = false;
         captcha = null;
         emailNumber = null;
         sendCodeTextColor = 0;
      }

      boolean countdownValue;
      // Each secondary read runs only if its branch bit was set above, that is, only when the
      // paired phoneType test has already passed. The countdown in slot 1 is needed only for
      // "!phoneType && countdown".
      if ((dirtyFlags & 0x200000000L) != 0L) {
         LiveData<Boolean> countdownData = null;
         if (viewModel != null) {
            countdownData = viewModel.getCaptchaSent();
         }

         this.updateLiveDataRegistration(1, countdownData);
         countdownValue = ViewDataBinding.safeUnbox(countdownData != null ? countdownData.getValue() : null);
      } else {
         countdownValue = false;
      }

      boolean hintVisibleValue;
      // Slot 6 reads getHintVisible again, separately from slot 3, so the footer visibility has
      // its own observer slot and dirty bit.
      if ((dirtyFlags & 0x800000000L) != 0L) {
         LiveData<Boolean> hintVisibleData = null;
         if (viewModel != null) {
            hintVisibleData = viewModel.getHintVisible();
         }

         this.updateLiveDataRegistration(6, hintVisibleData);
         hintVisibleValue = ViewDataBinding.safeUnbox(hintVisibleData != null ? hintVisibleData.getValue() : null);
      } else {
         hintVisibleValue = false;
      }

      boolean phoneVisibleValue;
      // Slot 12 reads getPhoneVisible under its own slot, separately from slot 8.
      if ((dirtyFlags & 0x8000000L) != 0L) {
         LiveData<Boolean> phoneVisibleData = null;
         if (viewModel != null) {
            phoneVisibleData = viewModel.getPhoneVisible();
         }

         this.updateLiveDataRegistration(12, phoneVisibleData);
         phoneVisibleValue = ViewDataBinding.safeUnbox(phoneVisibleData != null ? phoneVisibleData.getValue() : null);
      } else {
         phoneVisibleValue = false;
      }

      boolean phoneErrorVisibleValue;
      if ((dirtyFlags & 0x80000000L) != 0L) {
         LiveData<Boolean> phoneErrorData = null;
         if (viewModel != null) {
            phoneErrorData = viewModel.getPhoneFlag();
         }

         this.updateLiveDataRegistration(16, phoneErrorData);
         phoneErrorVisibleValue = ViewDataBinding.safeUnbox(phoneErrorData != null ? phoneErrorData.getValue() : null);
      } else {
         phoneErrorVisibleValue = false;
      }

      boolean emailVisibleValue;
      if ((dirtyFlags & 0x20000000L) != 0L) {
         LiveData<Boolean> emailVisibleData = null;
         if (viewModel != null) {
            emailVisibleData = viewModel.getEmailVisible();
         }

         this.updateLiveDataRegistration(17, emailVisibleData);
         emailVisibleValue = ViewDataBinding.safeUnbox(emailVisibleData != null ? emailVisibleData.getValue() : null);
      } else {
         emailVisibleValue = false;
      }

      // Each combined mask holds the phoneType bit 0x4 plus its partner's bit, and when the mask
      // misses, the view is left untouched. Example: phoneType true and phone visible true show
      // confirmClearButton, while phoneType false yields false without reading slot 12.
      long confirmClearFlags = dirtyFlags & 0xa01004L;
      boolean confirmClearVisible;
      if (confirmClearFlags != 0L) {
         confirmClearVisible = phoneType && phoneVisibleValue;
      } else {
         confirmClearVisible = false;
      }

      long codeClearFlags = dirtyFlags & 0xa20004L;
      boolean codeClearVisible;
      if (codeClearFlags != 0L) {
         codeClearVisible = notPhoneType && emailVisibleValue;
      } else {
         codeClearVisible = false;
      }

      long submitFlags = dirtyFlags & 0xa10004L;
      // submitVisible puts the mask test inside the expression; the result is the same as the
      // if/else form used for the other visibilities.
      boolean submitVisible = submitFlags != 0L && phoneType && phoneErrorVisibleValue;
      long codeTimerFlags = dirtyFlags & 0xa00006L;
      boolean codeTimerVisible;
      if (codeTimerFlags != 0L) {
         codeTimerVisible = notPhoneType && countdownValue;
      } else {
         codeTimerVisible = false;
      }

      long footerFlags = dirtyFlags & 0xa00044L;
      boolean footerVisible = footerFlags != 0L && phoneType && hintVisibleValue;
      // From here on views are written, each block only when its mask matches the copied flags, so
      // views whose inputs did not change are not touched.
      if ((dirtyFlags & 0xa00200L) != 0L) {
         TextViewBindingAdapter.setText(this.titleView, account);
      }

      // One theme change recolours all themed views at once; the dividers and the root get colour
      // drawables through Converters.convertColorToDrawable.
      if ((dirtyFlags & 0xa00400L) != 0L) {
         this.titleView.setTextColor(inputTextColor);
         ViewBindingAdapter.setBackground(this.constraintRoot, Converters.convertColorToDrawable(backgroundColor));
         ViewBindingAdapter.setBackground(this.dividerTop, Converters.convertColorToDrawable(dividerColor));
         ViewBindingAdapter.setBackground(this.dividerMiddle, Converters.convertColorToDrawable(dividerColor));
         ViewBindingAdapter.setBackground(this.dividerBottom, Converters.convertColorToDrawable(dividerColor));
         this.textLabel.setTextColor(inputTextColor);
         BindingAdaptersKt.setTint(this.backIcon, iconColor);
         this.phoneLabel.setTextColor(inputTextColor);
         ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerColor));
         this.phoneInput.setTextColor(inputTextColor);
         this.phoneInput.setHintTextColor(hintColor);
         this.sendCodeLabel.setTextColor(errorColor);
         this.codeInput.setTextColor(inputTextColor);
         this.codeInput.setHintTextColor(hintColor);
         this.codeTimerLabel.setTextColor(errorColor);
         this.nextStepLabel.setTextColor(ctaColor);
         BindingAdaptersKt.setTint(this.passwordToggleButton, iconColor);
         this.passwordInput.setTextColor(inputTextColor);
         this.passwordInput.setHintTextColor(hintColor);
         this.passwordHintLabel.setTextColor(errorColor);
         this.confirmInput.setTextColor(inputTextColor);
         this.confirmInput.setHintTextColor(hintColor);
         this.submitLabel.setTextColor(errorColor);
         this.errorLabel.setTextColor(titleColor);
         this.helpLabel.setTextColor(linkColor);
         this.footerLabel.setTextColor(footerColor);
      }

      if ((dirtyFlags & 0xa00000L) != 0L) {
         ViewBindingAdapter.setPaddingTop(this.phoneLayout, topPadding);
      }

      if ((dirtyFlags & 0xa00010L) != 0L) {
         TextViewBindingAdapter.setText(this.phoneLabel, countryCode);
      }

      // phoneType shows or hides the phone group, while codeInput follows emailInputVisible, the
      // opposite value.
      if ((dirtyFlags & 0xa00004L) != 0L) {
         BindingAdaptersKt.setVisible(this.phoneLabel, phoneType);
         BindingAdaptersKt.setVisible(this.contentLayout, phoneType);
         BindingAdaptersKt.setVisible(this.divider, phoneType);
         BindingAdaptersKt.setVisible(this.codeInput, emailInputVisible);
         BindingAdaptersKt.setVisible(this.confirmInput, phoneType);
         TextViewBindingAdapter.setText(this.helpLabel, helpText);
         BindingAdaptersKt.setVisible(this.bottomDivider, phoneType);
      }

      // initial bind: click handlers and the static button background
      if ((0x800000L & dirtyFlags) != 0L) {
         // Listeners are attached only on the full-refresh bit 0x800000 set by invalidateAll.
         // Because handleClick reads the fragment when clicked, they need no reattaching after
         // setFragment. The numbers map as contentLayout 2, phoneClearButton 8, sendCodeHint 7,
         // codeClearButton 4, nextStepLabel 10, passwordToggleButton 1, passwordClearButton 5,
         // confirmToggleButton 6, confirmClearButton 3, helpLabel 11 and footerLabel 9.
         this.contentLayout.setOnClickListener(this.clickCallback2);
         this.phoneClearButton.setOnClickListener(this.clickCallback8);
         this.sendCodeHint.setOnClickListener(this.clickCallback7);
         this.codeClearButton.setOnClickListener(this.clickCallback4);
         this.nextStepLabel.setOnClickListener(this.clickCallback10);
         // nextStepLabel's shape background uses only constant arguments, so it is set once per
         // full refresh.
         BindingAdaptersKt.setShapeBackground(this.nextStepLabel, null, "#1A5EE6", 2.0F, null, null, null, null, null, (String) null, (String) null, 0, 0, 0.0F, 0.0F, 0.0F);
         this.passwordToggleButton.setOnClickListener(this.clickCallback1);
         this.passwordClearButton.setOnClickListener(this.clickCallback5);
         this.confirmToggleButton.setOnClickListener(this.clickCallback6);
         this.confirmClearButton.setOnClickListener(this.clickCallback3);
         this.helpLabel.setOnClickListener(this.clickCallback11);
         this.footerLabel.setOnClickListener(this.clickCallback9);
      }

      if ((0xa08000L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(this.phoneInput, newPassword);
      }

      if ((dirtyFlags & 0xa00001L) != 0L) {
         BindingAdaptersKt.setVisible(this.phoneClearButton, passwordVisible);
      }

      if ((dirtyFlags & 0xa00020L) != 0L) {
         BindingAdaptersKt.setVisible(this.sendCodeLabel, sendEnabled);
      }

      if ((0xa00080L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(this.sendCodeHint, captchaHint);
      }

      if ((0xa80000L & dirtyFlags) != 0L) {
         this.sendCodeHint.setTextColor(sendCodeTextColor);
         // The outline colour comes from the boxed sendCodeColor and the text colour from its
         // unboxed form, which is 0 when null.
         BindingAdaptersKt.setShapeBackground(this.sendCodeHint, (Integer) null, (Integer) null, 2.0F, null, null, null, null, 1.0F, sendCodeColor, (int[]) null, 0, 0, 0.0F, 0.0F, 0.0F);
      }

      if ((0xa40000L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(this.codeInput, emailNumber);
      }

      // Reuses the mask computed with codeClearVisible, so the visibility is written exactly when
      // it was recomputed.
      if (codeClearFlags != 0L) {
         BindingAdaptersKt.setVisible(this.codeClearButton, codeClearVisible);
      }

      if (codeTimerFlags != 0L) {
         BindingAdaptersKt.setVisible(this.codeTimerLabel, codeTimerVisible);
      }

      if ((0xa04000L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(this.passwordInput, captcha);
      }

      if ((0xa00100L & dirtyFlags) != 0L) {
         BindingAdaptersKt.setVisible(this.passwordClearButton, phoneVisible);
         BindingAdaptersKt.setVisible(this.confirmToggleButton, phoneVisible);
      }

      if ((0xa02000L & dirtyFlags) != 0L) {
         BindingAdaptersKt.setVisible(this.passwordHintLabel, passwordHintVisible);
      }

      if ((dirtyFlags & 0xa00008L) != 0L) {
         // toggleDrawable was computed under the same 0xa00008 mask, so it is current whenever
         // this runs.
         ImageViewBindingAdapter.setImageDrawable(this.confirmToggleButton, toggleDrawable);
      }

      if ((0xb00000L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(this.confirmInput, phoneNumber);
      }

      if (confirmClearFlags != 0L) {
         BindingAdaptersKt.setVisible(this.confirmClearButton, confirmClearVisible);
      }

      if (submitFlags != 0L) {
         BindingAdaptersKt.setVisible(this.submitLabel, submitVisible);
      }

      if ((dirtyFlags & 0xa00800L) != 0L) {
         TextViewBindingAdapter.setText(this.footerLabel, agreementText);
      }

      if (footerFlags != 0L) {
         BindingAdaptersKt.setVisible(this.footerLabel, footerVisible);
      }
   }

   /**
    * Any set bit counts as pending, including the fragment bit that updates no view.
    */
   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }

         return false;
      }
   }

   /**
    * Replaces the mask rather than ORing into it. Nothing pending is lost, because 0x800000
    * matches every mask in executeBindings.
    */
   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 8388608L;
      }

      this.requestRebind();
   }

   /**
    * Routes a notification from observer slot localFieldId to the markDirty method for its bit.
    * The result tells the base class whether to schedule a rebind, and an unknown slot returns
    * false.
    */
   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      case 0:
         return this.markDirtyBoolean1((MutableLiveData<Boolean>)object, fieldId);
      case 1:
         return this.markDirtyBoolean2((MutableLiveData<Boolean>)object, fieldId);
      case 2:
         return this.markDirtyBoolean4((MutableLiveData<Boolean>)object, fieldId);
      case 3:
         return this.markDirtyBoolean8((MutableLiveData<Boolean>)object, fieldId);
      case 4:
         return this.markDirtyString10((MutableLiveData<String>)object, fieldId);
      case 5:
         return this.markDirtyBoolean20((MutableLiveData<Boolean>)object, fieldId);
      case 6:
         return this.markDirtyBoolean40((MutableLiveData<Boolean>)object, fieldId);
      case 7:
         return this.markDirtyString80((MutableLiveData<String>)object, fieldId);
      case 8:
         return this.markDirtyBoolean100((MutableLiveData<Boolean>)object, fieldId);
      case 9:
         return this.markDirtyString200((MutableLiveData<String>)object, fieldId);
      case 10:
         return this.markDirtyTheme400((ThemeState)object, fieldId);
      case 11:
         return this.markDirtySpannable800((MutableLiveData<SpannableString>)object, fieldId);
      case 12:
         return this.markDirtyBoolean1000((MutableLiveData<Boolean>)object, fieldId);
      case 13:
         return this.markDirtyBoolean2000((MutableLiveData<Boolean>)object, fieldId);
      case 14:
         return this.markDirtyString4000((MutableLiveData<String>)object, fieldId);
      case 15:
         return this.markDirtyString8000((MutableLiveData<String>)object, fieldId);
      case 16:
         return this.markDirtyBoolean10000((MutableLiveData<Boolean>)object, fieldId);
      case 17:
         return this.markDirtyBoolean20000((MutableLiveData<Boolean>)object, fieldId);
      case 18:
         return this.markDirtyString40000((MutableLiveData<String>)object, fieldId);
      case 19:
         return this.markDirtyInteger80000((MutableLiveData<Integer>)object, fieldId);
      case 20:
         return this.markDirtyString100000((MutableLiveData<String>)object, fieldId);
      default:
         return false;
      }
   }

   /**
    * Returns true when variableId is viewModel or fragment and the value was stored, and false for
    * any other id, leaving the binding unchanged.
    */
   @Override
   public boolean setVariable(int variableId, @Nullable Object obj) {
      boolean error = true;
      if (BR.viewModel == variableId) {
         this.setViewModel((PasswordFindBackViewModel)obj);
      } else {
         if (BR.fragment != variableId) {
            error = false;
            return error;
         }

         this.setFragment((PasswordFindBackFragment)obj);
      }

      return error;
   }

   /**
    * Bit 0x200000 is part of every value mask, so the next pass rereads all LiveData from the new
    * model and re-registers each observer slot. A null model resets the values to null, false or
    * 0.
    */
   @Override
   public void setViewModel(@Nullable PasswordFindBackViewModel ViewModel) {
      this.viewModel = ViewModel;
      synchronized (this) {
         this.dirtyFlags |= 2097152L;
      }

      this.notifyPropertyChanged(BR.viewModel);
      super.requestRebind();
   }
}
