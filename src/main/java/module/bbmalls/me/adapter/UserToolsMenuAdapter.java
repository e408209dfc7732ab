/*
 * Binds each string title of the user menu to a row and picks the icon by exact title match. Each
 * bind first hides the count badge and the extra indicator image, so recycled rows never show
 * them. Empty titles stop after that step. getRes turns the resource array for a frame animation
 * into drawable ids.
 */
package module.bbmalls.me.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.common.widget.loading.FrameAnimation;

import java.util.List;

import module.bbmalls.me.R;

public class UserToolsMenuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private FrameAnimation frameAnimation;
    /**
     * The list holds the titles themselves, which serve as the item model.
     */
    public UserToolsMenuAdapter(List data) {
        super(R.layout.fragment_user_menu_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String title) {
        ImageView icon = helper.getView(R.id.menu_icon);
        TextView menuTitle = helper.getView(R.id.menu_title);
        TextView number = helper.getView(R.id.menu_number);
        ImageView iv_fx = helper.getView(R.id.iv_fx);
        iv_fx.setVisibility(View.GONE);
        number.setVisibility(View.GONE);

        if(TextUtils.isEmpty(title)){
            return;
        }

        // Only the listed titles set an icon and text. Any other title leaves the row's icon and
        // title as the recycled view last had them.
        switch (title) {
            case "钱包":
                icon.setImageResource(R.drawable.user_menu_icon_wallet);
                menuTitle.setText(title);
                break;

            case "优惠券":
                icon.setImageResource(R.drawable.user_menu_icon_coupon);
                menuTitle.setText(title);
                break;
            case "云麓好店":
                icon.setImageResource(R.drawable.user_menu_icon_shop);
                menuTitle.setText(title);
                break;
            case "客服热线":
                icon.setImageResource(R.drawable.user_menu_icon_auth_service);
                menuTitle.setText(title);
                break;

            case "货品报价表":
                icon.setImageResource(R.drawable.user_menu_icon_quotation);
                menuTitle.setText(title);
                break;


            case "真假鉴定":
                icon.setImageResource(R.drawable.user_menu_icon_auth_goods);
                menuTitle.setText(title);
                break;


            case "收货地址":
                icon.setImageResource(R.drawable.user_menu_icon_address);
                menuTitle.setText(title);
                break;

            case "扫码购":
                icon.setImageResource(R.drawable.user_menu_icon_scan);
                menuTitle.setText(title);
                break;

            case "全员拉新":
                icon.setImageResource(R.drawable.icon_laxin);
                menuTitle.setText(title);
                break;
            case "拼采管理":
                icon.setImageResource(R.drawable.user_menu_icon_combined);
                menuTitle.setText(title);
                break;

            case "采购需求":
                icon.setImageResource(R.drawable.user_menu_icon_purchase_demand);
                menuTitle.setText(title);
                break;



        }

    }

    private int[] getRes(Context context) {
        // Each entry of fx_anim_load_array is read as a resource id, with -1 where an entry is not
        // a resource. The TypedArray is recycled after the copy because it is a pooled object.
        TypedArray ta = context.getResources().obtainTypedArray(R.array.fx_anim_load_array);
        int[] resId = new int[ta.length()];
        for (int i = 0; i < resId.length; i++) {
            resId[i] = ta.getResourceId(i, -1);
        }
        ta.recycle();
        return resId;
    }


    public void setFrameAnimation() {
    }


}
