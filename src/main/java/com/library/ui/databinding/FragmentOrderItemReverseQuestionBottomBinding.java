/*
 * Holds the single view of the fragment_order_item_reverse_question_bottom layout and provides the
 * inflate and bind entry points for it. Overloads that take no component pass the default
 * component on, and the component-taking ones inflate that layout through
 * ViewDataBinding.inflateInternal.
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.ui.R;

@SuppressWarnings("unchecked")
public abstract class FragmentOrderItemReverseQuestionBottomBinding extends ViewDataBinding {
  /**
   * This is the layout's only bound view, and since it is final it always refers to the view
   * passed at construction.
   */
  public final AppCompatTextView tvReverseQuestion;

  /**
   * Stores tvReverseQuestion once the base class is set up; a subclass locates the view and passes
   * it in.
   */
  protected FragmentOrderItemReverseQuestionBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView tvReverseQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvReverseQuestion = tvReverseQuestion;
  }

  @NonNull
  public static FragmentOrderItemReverseQuestionBottomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderItemReverseQuestionBottomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderItemReverseQuestionBottomBinding>inflateInternal(inflater, R.layout.fragment_order_item_reverse_question_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderItemReverseQuestionBottomBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot set to false, so the caller attaches the returned
    // root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderItemReverseQuestionBottomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderItemReverseQuestionBottomBinding>inflateInternal(inflater, R.layout.fragment_order_item_reverse_question_bottom, null, false, component);
  }

  public static FragmentOrderItemReverseQuestionBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderItemReverseQuestionBottomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for the view against this layout's id and casts the base result to this
    // type.
    return (FragmentOrderItemReverseQuestionBottomBinding)bind(component, view, R.layout.fragment_order_item_reverse_question_bottom);
  }
}
