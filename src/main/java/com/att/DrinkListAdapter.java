/*
 * Adapts an array of taken drinks to list rows, each showing the drink's name with a small icon
 * chosen by its type string. Rows are inflated once and later recycled through convertView. A
 * holder stored in the row's tag means the text view is not looked up again.
 */
package com.att;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class DrinkListAdapter extends ArrayAdapter<TakenDrink> {
    Context context;
    int layoutResourceId;
    TakenDrink data[] = null;

    public DrinkListAdapter(Context context, int textViewResourceId, TakenDrink[] objects) {
        super(context, textViewResourceId, objects);
        this.layoutResourceId = textViewResourceId;
        this.context = context;
        this.data = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        StringHolder holder = null;

        if (row == null) {
            // The context passed to the constructor must be an Activity, since its layout inflater
            // is reached by cast.
            final LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);

            holder = new StringHolder();
            holder.txtTitle = (TextView) row.findViewById(R.id.listItemTw);

            row.setTag(holder);
        } else {
            holder = (StringHolder) row.getTag();
        }

        final TakenDrink td = data[position];
        // The leading spaces set the name apart from the icon drawn on the left.
        holder.txtTitle.setText("  " + td.drink);

        final String s = td.type;

        // Matching is exact and case-sensitive, so "Beer" gets no icon from these checks; each
        // type sets only the left drawable.
        if (s.equals("beer")) {
            holder.txtTitle.setCompoundDrawablesWithIntrinsicBounds(
                    context.getResources().getDrawable(R.drawable.beer_small), null, null, null);
        }

        if (s.equals("cocktail")) {
            holder.txtTitle.setCompoundDrawablesWithIntrinsicBounds(
                    context.getResources().getDrawable(R.drawable.cocktail_small), null, null, null);
        }

        if (s.equals("longdrink")) {
            holder.txtTitle
                    .setCompoundDrawablesWithIntrinsicBounds(
                            context.getResources().getDrawable(R.drawable.longdrinks_small), null,
                            null, null);
        }

        if (s.equals("shot")) {
            holder.txtTitle.setCompoundDrawablesWithIntrinsicBounds(
                    context.getResources().getDrawable(R.drawable.whiskey_small), null, null, null);
        }

        if (s.equals("wine")) {
            holder.txtTitle.setCompoundDrawablesWithIntrinsicBounds(
                    context.getResources().getDrawable(R.drawable.wine_small), null, null, null);
        }

        if (s.equals("other")) {
            holder.txtTitle.setCompoundDrawablesWithIntrinsicBounds(
                    context.getResources().getDrawable(R.drawable.cake_small), null, null, null);
        }

        return row;
    }

    static class StringHolder {
        TextView txtTitle;
    }
}
