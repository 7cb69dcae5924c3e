/*
 * Binds a list of template cards to rows of a RecyclerView and opens a detail screen for the
 * tapped row. The adapter keeps the caller's list by reference, so its rows follow whatever the
 * owner adds or clears before calling a notify method. Each bind fills in the title, a usage count
 * and the front image, which Glide loads. It also replaces the row's click listener, which packs
 * the card's fields into an Intent for TemplateDetailActivity.
 */
package com.seldano.cardmade.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.seldano.cardmade.R;
import com.seldano.cardmade.activity.TemplateDetailActivity;
import com.seldano.cardmade.bean.TemplateCardInfo;

import java.util.ArrayList;

public class TemplateAdapter extends RecyclerView.Adapter {
    private ArrayList<TemplateCardInfo> infos;
    private LayoutInflater mLayoutInflater;
    private Context context;

    public TemplateAdapter(Context context, ArrayList<TemplateCardInfo> infos) {
        mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.infos = infos;
    }

    @Override
    public int getItemCount() {
        // The count is read from the shared list on every call, so the list must not be null.
        return infos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // There is only one view type, so every holder comes from onCreateViewHolder as a
        // HuaZhanHolder and the cast in onBindViewHolder always holds.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the row the parent's layout
        // params, while RecyclerView adds the view itself.
        return new HuaZhanHolder(mLayoutInflater.inflate(R.layout.adapter_template, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HuaZhanHolder huaZhanHolder=(HuaZhanHolder)holder;
        TemplateCardInfo info = infos.get(position);
        huaZhanHolder.templateTitle.setText(info.getMessage());
        // The count is joined to fixed text, so 12 shows as "12人使用过".
        huaZhanHolder.userNumber.setText(info.getUserNumber() + "人使用过");
        // With no front image the url stays empty, so Glide gets an empty string rather than null.
        String url = "";
        if (info.getTempUrl() != null) {
            url = info.getTempUrl().getUrl();
        }
        Glide.with(context).load(url).into(huaZhanHolder.templateImage);
        // The bound position is kept as a tag so the click handler reads the row's latest
        // position, not one captured when the listener was built.
        huaZhanHolder.viewAll.setTag(position);
        huaZhanHolder.viewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int cardPosition = (int) view.getTag();
                TemplateCardInfo info = infos.get(cardPosition);
                Intent intent = new Intent(context, TemplateDetailActivity.class);
                // The type string is parsed as a number here and also sent unchanged as "type"
                // below; a type that is not an integer makes parseInt throw.
                intent.putExtra("position", Integer.parseInt(info.getType()));
                intent.putExtra("title", info.getMessage());
                intent.putExtra("id", info.getObjectId());
                // As in binding, a missing image leaves its url out.
                if (info.getTempUrl() != null) {
                    intent.putExtra("imageOneUrl", info.getTempUrl().getUrl());
                }
                if (info.getTempBackUrl() != null) {
                    intent.putExtra("imageTwoUrl", info.getTempBackUrl().getUrl());
                }
                // The user number goes out as a string, while price and isCommon keep their own
                // types.
                intent.putExtra("userNumber", String.valueOf(info.getUserNumber()));
                intent.putExtra("type", info.getType());
                if (info.getBackBg() != null) {
                    intent.putExtra("back_bg", info.getBackBg().getUrl());
                }
                if (info.getFrontBg() != null) {
                    intent.putExtra("front_bg", info.getFrontBg().getUrl());
                }
                intent.putExtra("price", info.getPrice());
                intent.putExtra("isCommon", info.isCommon());
                context.startActivity(intent);
            }
        });
    }

    public static class HuaZhanHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.template_image)
        ImageView templateImage;
        @BindView(R.id.template_title)
        TextView templateTitle;
        @BindView(R.id.template_sub_title)
        TextView userNumber;
        @BindView(R.id.viewAll)
        RelativeLayout viewAll;
        @BindView(R.id.top)
        RelativeLayout top;

        HuaZhanHolder(View view) {
            super(view);
            // Binding right after super fills the five view fields before onBindViewHolder ever
            // reads them.
            ButterKnife.bind(this, view);
        }

    }
}
