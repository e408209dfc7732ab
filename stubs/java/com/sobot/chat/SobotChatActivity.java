/* Stand-in of the Sobot customer-service SDK (com.sobot.chat), which no registry serves: a plain chat
   screen with no service behind it. It shows the cards the app sends as the user's messages, which go
   nowhere (no agent answers), and its 订单 entry hands the chat back to the app's listener, which may
   send more cards into it. */
package com.sobot.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

public class SobotChatActivity extends ComponentActivity {

    /** What the app does on the chat's 订单 entry. */
    public interface OrderEntryListener {
        void onOrderEntry(SobotChatActivity chat);
    }

    private static OrderEntryListener orderEntryListener;
    private LinearLayout messages;

    /** Opens the chat with the card (null: none) as its first message; its 订单 entry calls the listener. */
    public static void start(Context context, String card, OrderEntryListener listener) {
        orderEntryListener = listener;
        context.startActivity(new Intent(context, SobotChatActivity.class).putExtra("card", card));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView orders = new TextView(this);
        orders.setText("订单");
        orders.setTextSize(16);
        orders.setGravity(Gravity.END);
        orders.setPadding(32, 32, 32, 32);
        orders.setOnClickListener(v -> orderEntryListener.onOrderEntry(this));
        root.addView(orders);
        messages = new LinearLayout(this);
        messages.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(messages);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        if (getIntent().getStringExtra("card") != null) {
            sendCard(getIntent().getStringExtra("card"));
        }
    }

    /** Adds the card to the chat as the user's message. */
    public void sendCard(String card) {
        TextView message = new TextView(this);
        message.setText(card);
        message.setBackgroundColor(0xFFDDEEFF);
        message.setPadding(24, 16, 24, 16);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.END;
        params.setMargins(32, 16, 32, 16);
        messages.addView(message, params);
    }
}
