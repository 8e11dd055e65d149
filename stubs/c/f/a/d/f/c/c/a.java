package c.f.a.d.f.c.c;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import c.f.a.d.f.a$g;

import com.applovin.impl.mediation.debugger.ui.b.a$b;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for the AppLovin MAX SDK's mediation debugger (the SDK is not served by the
 * package registries; these are its obfuscated internals that the recovered debugger screens
 * name): the rows of a network's detail screen. It offers the
 * network's test ads row, and reports a tap on a clickable row to its listener.
 */
public class a extends BaseAdapter {
    public enum b_2 {
        TEST_ADS,
        INFO
    }

    public interface a_2 {
        void a(a$b item);
    }

    private final Context context;
    private final List<a$b> items = new ArrayList<>();
    private a_2 listener;

    public a(a$g network, Context context) {
        this.context = context;
        items.add(a$b.m(b_2.TEST_ADS).d("Test ads").h(network.n() + ": " + network.h().name())
                .j("Test ads of " + network.n() + " are shown once the network is ready.").e(true).f());
    }

    public void h(a_2 listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public a$b getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        final a$b item = items.get(position);
        row.setText(item.b + "\n" + item.c_4);
        row.setOnClickListener(item.b() && listener != null ? v -> listener.a(item) : null);
        return row;
    }
}
