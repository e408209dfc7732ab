package module.bbmalls.shoppingcart.activities;

import android.os.Bundle;
import android.view.View;

import com.library.common.base.BaseActivity;

import module.bbmalls.shoppingcart.R;
import module.bbmalls.shoppingcart.databinding.ActivityShoppingCartBinding;
import module.bbmalls.shoppingcart.fragment.ShoppingCartFragment;
import module.bbmalls.shoppingcart.mvvm_presenter.ShoppingCardPresenter;
import module.bbmalls.shoppingcart.mvvm_view.ShoppingCardUiView;

/**
 * The cart as a page of its own (route /ShoppingCart/activities/ShoppingCartActivity): it hosts the
 * same ShoppingCartFragment as the cart tab, which does all the cart's work and, seeing this host,
 * shows a title that closes the page.
 */
public class ShoppingCartActivity extends BaseActivity<ShoppingCardUiView, ShoppingCardPresenter, ActivityShoppingCartBinding> {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_container, new ShoppingCartFragment())
                    .commit();
        }
    }
}
