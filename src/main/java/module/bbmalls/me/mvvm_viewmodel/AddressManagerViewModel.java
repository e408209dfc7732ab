package module.bbmalls.me.mvvm_viewmodel;

import androidx.databinding.BaseObservable;

/**
 * activity_address_manage 的绑定变量（addressMangerViewModel）
 */
public class AddressManagerViewModel extends BaseObservable {
}
