/*
 * Gives typed access to the views of layout R.layout.fragment_shopping_cart_item_shop_name: a
 * check box, the constraint layout at its root, an image view and two text views. The static
 * inflate overloads inflate that layout through ViewDataBinding.inflateInternal, while bind wraps
 * a view that was inflated already. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass finds the views and hands them in
 * through the protected constructor.
 */
package module.bbmalls.shoppingcart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import module.bbmalls.shoppingcart.R;

public abstract class FragmentShoppingCartItemShopNameBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBoxAll;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final AppCompatImageView ivLicence;
    @NonNull
    public final TextView receiveCoupon;
    @NonNull
    public final TextView shopName;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the five views arrive already resolved,
     * so the subclass decides how they are found.
     */
    protected FragmentShoppingCartItemShopNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox checkBoxAll, ConstraintLayout constraintLayout, AppCompatImageView ivLicence,
            TextView receiveCoupon, TextView shopName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBoxAll = checkBoxAll;
        this.constraintLayout = constraintLayout;
        this.ivLicence = ivLicence;
        this.receiveCoupon = receiveCoupon;
        this.shopName = shopName;
    }

    @NonNull
    public static FragmentShoppingCartItemShopNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentShoppingCartItemShopNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is non-null and attachToRoot is true, the inflated view is added to root;
        // otherwise root only supplies layout parameters.
        return (FragmentShoppingCartItemShopNameBinding)ViewDataBinding.<FragmentShoppingCartItemShopNameBinding>inflateInternal(inflater, R.layout.fragment_shopping_cart_item_shop_name, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentShoppingCartItemShopNameBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the four-argument form, but without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentShoppingCartItemShopNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent with attachToRoot false, so the view is inflated detached and
        // without parent layout params.
        return (FragmentShoppingCartItemShopNameBinding)ViewDataBinding.<FragmentShoppingCartItemShopNameBinding>inflateInternal(inflater, R.layout.fragment_shopping_cart_item_shop_name, null, false, component);
    }

    public static FragmentShoppingCartItemShopNameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentShoppingCartItemShopNameBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Wraps an existing view through ViewDataBinding.bind with this layout id, so the view
        // must have been inflated from this layout.
        return (FragmentShoppingCartItemShopNameBinding)bind(component, view, R.layout.fragment_shopping_cart_item_shop_name);
    }
}
