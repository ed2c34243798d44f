/*
 * Builds its whole view in code: two tab buttons above a ListView whose BaseAdapter renders the
 * persons list, one row per person with the nick and a cancel button. load clears the list and
 * asks the adapter for the chosen tab's first page. A sequence number drops answers to earlier
 * loads, so a fast tab switch cannot mix the two lists. A row's button asks the adapter to lift
 * that punishment and, on success, removes the person locally without refetching.
 */
package com.tencent.ilive.supervisionhistorycomponent.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.tencent.ilive.supervisionhistorycomponent_interface.SupervisionHistoryAdapter;
import com.tencent.ilive.supervisionhistorycomponent_interface.model.PunishedPerson;

import java.util.ArrayList;
import java.util.List;

/**
 * The room's punish history: two tabs, the users banned from chat and the users kicked out, each a list of the
 * first PAGE_SIZE entries the adapter fetches; a row's button lifts that user's punishment and drops the row.
 */
public class SupervisionHistoryDialog extends DialogFragment {
    /**
     * Each load requests offset 0 and this many entries, the only page this dialog asks for.
     */
    private static final int PAGE_SIZE = 50;

    private SupervisionHistoryAdapter adapter;
    private boolean isLandScape;
    /**
     * Which tab is shown: false for banned users, true for kicked ones. It also sets the row
     * button text and picks which cancel call a row makes.
     */
    private boolean showKickOut;
    /**
     * Raised by each load. A callback fills the list only while its captured number still equals
     * this field.
     */
    private int loadSeq;
    private final List<PunishedPerson> persons = new ArrayList<>();
    private final BaseAdapter listAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return persons.size();
        }

        @Override
        public Object getItem(int position) {
            return persons.get(position);
        }

        @Override
        public long getItemId(int position) {
            return persons.get(position).uid;
        }

        // Builds a fresh row on each call and ignores convertView, so the button text follows
        // showKickOut at the moment the row is drawn.
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final PunishedPerson person = persons.get(position);
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            TextView nick = new TextView(parent.getContext());
            nick.setText(person.nick);
            row.addView(nick, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            Button cancel = new Button(parent.getContext());
            cancel.setText(showKickOut ? "取消踢出" : "解除禁言");
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelPunish(person);
                }
            });
            row.addView(cancel);
            return row;
        }
    };

    /**
     * adapter and isLandScape are plain fields, not arguments, so a dialog the FragmentManager
     * recreates has no adapter and load leaves the list empty.
     */
    public static SupervisionHistoryDialog newInstance(SupervisionHistoryAdapter adapter, boolean isLandScape) {
        SupervisionHistoryDialog dialog = new SupervisionHistoryDialog();
        dialog.adapter = adapter;
        dialog.isLandScape = isLandScape;
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout tabs = new LinearLayout(inflater.getContext());
        tabs.addView(tab("禁言", false), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        tabs.addView(tab("踢出", true), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(tabs);
        ListView list = new ListView(inflater.getContext());
        list.setAdapter(listAdapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                isLandScape ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
        // Runs on each view creation, so a rebuilt view refetches the current tab.
        load();
        return root;
    }

    private Button tab(String text, final boolean kickOut) {
        Button tab = new Button(requireContext());
        tab.setText(text);
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showKickOut = kickOut;
                load();
            }
        });
        return tab;
    }

    private void load() {
        // Clearing before the request keeps the old tab's rows from showing while the new answer
        // is pending.
        persons.clear();
        listAdapter.notifyDataSetChanged();
        if (adapter == null) {
            return;
        }
        final boolean kickOut = showKickOut;
        final int seq = ++loadSeq;
        SupervisionHistoryAdapter.GetPunishHistoryCallback callback = new SupervisionHistoryAdapter.GetPunishHistoryCallback() {
            @Override
            public void onSuccess(List<PunishedPerson> list, int totalCount, boolean isFinished) {
                // Example: tapping ban (seq 1) and then kick (seq 2) makes loadSeq 2. If the ban
                // answer comes last, its seq 1 no longer matches and is discarded, while the kick
                // answer with 2 fills the list.
                if (seq == loadSeq && list != null) {
                    persons.addAll(list);
                    listAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(boolean isTimeout, int errCode, String errMsg) {
                // Unlike successes, failures are not filtered by seq, so an outdated load can
                // still show a toast.
                adapter.getToast().showToast(isTimeout ? "网络超时" : "获取列表失败");
            }
        };
        if (kickOut) {
            adapter.getKickOutHistory(0, PAGE_SIZE, callback);
        } else {
            adapter.getBanedHistory(0, PAGE_SIZE, callback);
        }
    }

    private void cancelPunish(final PunishedPerson person) {
        SupervisionHistoryAdapter.CancelPunishCallback callback = new SupervisionHistoryAdapter.CancelPunishCallback() {
            @Override
            public void onSuccess(long uid) {
                // The row goes only after the server confirms. If the list was reloaded meanwhile
                // and no longer holds the person, nothing changes.
                persons.remove(person);
                listAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(boolean isTimeout, int errCode, String errMsg) {
                adapter.getToast().showToast(isTimeout ? "网络超时" : "操作失败");
            }
        };
        // The call follows the tab shown at tap time, which matches the row because a tab switch
        // clears the list first.
        if (showKickOut) {
            adapter.cancelKickOutUser(person.uid, callback);
        } else {
            adapter.cancelBanChat(person.uid, callback);
        }
    }
}
