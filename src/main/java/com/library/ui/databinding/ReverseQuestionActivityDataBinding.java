/*
 * Holds typed, non-null references to the views of the activity_reverse_question layout. These are
 * a text input with a length label, a radio group with two buttons, two RecyclerViews, a confirm
 * text, a container and an included title-bar binding. Instances are created only through the
 * static inflate and bind methods. Those methods delegate to ViewDataBinding, which builds the
 * concrete subclass registered for this layout. Every field is final and is set once, from the
 * constructor.
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.library.common.databinding.LayoutTitleBinding;
import com.library.ui.R;

public abstract class ReverseQuestionActivityDataBinding extends ViewDataBinding {
  @NonNull
  public final EditText edContent;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Both radio buttons are also held individually, so their checked state can be read without
   * going through radioGroup.
   */
  @NonNull
  public final RadioButton radioReceivedGoods;

  @NonNull
  public final RadioButton radioUnreceivedGoods;

  @NonNull
  public final RelativeLayout rlAboutGoods;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final RecyclerView rvOperate;

  /**
   * A nested binding for an included title layout from the common module, not a view; its own
   * views are reached through it.
   */
  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvLeftLength;

  @NonNull
  public final TextView tvText;

  /**
   * The concrete subclass passes the eleven views and bindings in this exact order, so the
   * parameters and the assignments below must stay in step.
   */
  protected ReverseQuestionActivityDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText edContent, RadioGroup radioGroup,
      RadioButton radioReceivedGoods, RadioButton radioUnreceivedGoods,
      RelativeLayout rlAboutGoods, RecyclerView rvImg, RecyclerView rvOperate,
      LayoutTitleBinding toolbarLayout, TextView tvConfirm, TextView tvLeftLength, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edContent = edContent;
    this.radioGroup = radioGroup;
    this.radioReceivedGoods = radioReceivedGoods;
    this.radioUnreceivedGoods = radioUnreceivedGoods;
    this.rlAboutGoods = rlAboutGoods;
    this.rvImg = rvImg;
    this.rvOperate = rvOperate;
    this.toolbarLayout = toolbarLayout;
    this.tvConfirm = tvConfirm;
    this.tvLeftLength = tvLeftLength;
    this.tvText = tvText;
  }

  @NonNull
  public static ReverseQuestionActivityDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReverseQuestionActivityDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_reverse_question under root, attaching only when attachToRoot is true, and
    // returns the binding for the inflated tree.
    return ViewDataBinding.<ReverseQuestionActivityDataBinding>inflateInternal(inflater, R.layout.activity_reverse_question, root, attachToRoot, component);
  }

  @NonNull
  public static ReverseQuestionActivityDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReverseQuestionActivityDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the inflated tree stays detached, as needed when it is later
    // set as an activity's content.
    return ViewDataBinding.<ReverseQuestionActivityDataBinding>inflateInternal(inflater, R.layout.activity_reverse_question, null, false, component);
  }

  public static ReverseQuestionActivityDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReverseQuestionActivityDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view tree already inflated from activity_reverse_question and casts the result to
    // this type.
    return (ReverseQuestionActivityDataBinding)bind(component, view, R.layout.activity_reverse_question);
  }
}
