/*
 * Supplies the question-bank home list, where each HomeItem carries only a card type. A load
 * method adds a card of a type once, or refreshes it if it already exists. New cards are kept in
 * HomeItem's sort order, and cards bind their content from adapter state when RecyclerView binds
 * them. That state is the qbanks list, the selected qbank and the last previous-tests response. It
 * must be set by the matching load call before that card binds. Card buttons either post EventBus
 * events or start activities.
 */
package de.selvivo.android.module.qbank;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;
import de.selvivo.android.dao.model.qbank.QbankItem;
import de.selvivo.android.module.home.HomeItem;
import de.selvivo.android.module.home.events.QbankCardResponseEvent;
import de.selvivo.android.module.qbank.events.CreateTestAttemptEvent;
import de.selvivo.android.module.qbank.events.SelectQbankEvent;
import de.selvivo.android.module.qbank.model.QbankUrlType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QbankHomeAdapter extends RecyclerView.Adapter<QbankHomeCardViewHolder> {
    private final Context context;
    /**
     * These constants double as HomeItem.itemType values and as RecyclerView view types.
     */
    public static final int VIEW_TYPE_QBANK_PICKER = 1;
    public static final int VIEW_TYPE_CUSTOM_TESTS = 2;
    public static final int VIEW_TYPE_SAMPLE_TEST = 3;
    public static final int VIEW_TYPE_EXAM_PREPARATION = 4;
    public static final int VIEW_TYPE_PREVIOUS_TESTS = 5;
    /**
     * Items are added only through loadCardByType, which checks for an existing card first, so
     * each type appears at most once.
     */
    private List<HomeItem> items = new ArrayList<>();
    private List<QbankItem> qbanks;
    private QbankCardResponseEvent qbankCardResponseEvent;
    private QbankItem qbank;


    public QbankHomeAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getItemViewType(int position) {
        return items.get(position).itemType;
    }

    @Override
    public QbankHomeCardViewHolder onCreateViewHolder(ViewGroup parent, int dataType) {
        // The three test-card types share one layout; the picker and previous-tests cards each
        // have their own.
        View view = null;
        switch (dataType) {
            case VIEW_TYPE_QBANK_PICKER:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.dropdown_menu, parent, false);
                break;
            case VIEW_TYPE_CUSTOM_TESTS:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_qbank_test_card, parent, false);
                break;
            case VIEW_TYPE_SAMPLE_TEST:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_qbank_test_card, parent, false);
                break;
            case VIEW_TYPE_EXAM_PREPARATION:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_qbank_test_card, parent, false);
                break;
            case VIEW_TYPE_PREVIOUS_TESTS:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_previous_tests_card, parent, false);
                break;
            default:
                break;
        }

        return new QbankHomeCardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final QbankHomeCardViewHolder holder, final int pos) {
        // Branches on the holder's view type rather than the position, since every position
        // carries one of the five types.
        final int dataType = holder.getItemViewType();
        switch (dataType) {
            case VIEW_TYPE_QBANK_PICKER:
                // Collects all titles in list order and picks the one whose id matches the
                // selected qbank. Example: [A id 3, B id 7] with selected id 7 gives ["A","B"] and
                // name "B". With no match the field shows an empty string.
                String[] curriculumsArray = new String[qbanks.size()];
                String name = "";
                for (int i = 0; i < qbanks.size(); i++) {
                    curriculumsArray[i] = qbanks.get(i).getTitle();
                    if(qbanks.get(i).getId() == qbank.getId()) {
                        name = qbanks.get(i).getTitle();
                    }
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(
                        context,
                        R.layout.listitem_dropdown,
                        curriculumsArray);

                // Passing false sets the text without running the dropdown's filter, so the list
                // is not narrowed to the current name.
                holder.dropDownMenu.setText(name, false);
                holder.dropDownMenu.setAdapter(adapter);
                holder.dropDownMenu.setOnItemClickListener((adapterView, view, position, id) -> {
                    // The clicked position indexes qbanks directly because the titles array was
                    // built in the same order.
                    EventBus.getDefault().post(new SelectQbankEvent(qbanks.get(position)));
                });
                break;
            case VIEW_TYPE_CUSTOM_TESTS:
                holder.headerTextView.setText(context.getString(R.string.title_custom_tests));
                holder.headerSubtitleView.setText(context.getString(R.string.subtitle_custom_tests));
                holder.actionButton.setText(context.getString(R.string.action_custom_tests));
                holder.headerIconView.setImageDrawable(context.getDrawable(R.drawable.ic_text_box_plus_24px));
                holder.actionButton.setOnClickListener(view -> {
                    // The selected qbank is read when the button is clicked, not at bind time, and
                    // only its id is carried into the new item.
                    final QbankItem qbankItem = new QbankItem();
                    qbankItem.setId(qbank.getId());
                    context.startActivity(QOTDWebviewActivity.createIntent(context, qbankItem, QbankUrlType.CREATE_TEST));
                });
                break;
            case VIEW_TYPE_SAMPLE_TEST:
                holder.headerTextView.setText(context.getString(R.string.title_sample_test));
                holder.headerSubtitleView.setText(context.getString(R.string.subtitle_sample_test));
                holder.actionButton.setText(context.getString(R.string.action_sample_test));
                holder.headerIconView.setImageDrawable(context.getDrawable(R.drawable.ic_clock_fast_24px));
                // The sample test is not started here; it only posts an event for a subscriber
                // elsewhere to act on.
                holder.actionButton.setOnClickListener(view -> {
                    EventBus.getDefault().post(new CreateTestAttemptEvent());
                });
                break;
            case VIEW_TYPE_EXAM_PREPARATION:
                holder.headerTextView.setText(context.getString(R.string.title_exam_preparation));
                holder.headerSubtitleView.setText(context.getString(R.string.subtitle_exam_preparation));
                holder.actionButton.setText(context.getString(R.string.action_exam_preparation));
                holder.headerIconView.setImageDrawable(context.getDrawable(R.drawable.ic_learning_path_24px));
                holder.actionButton.setOnClickListener(view -> context.startActivity(new Intent(context, ExamPreparationActivity.class)));
                break;
            case VIEW_TYPE_PREVIOUS_TESTS:
                holder.headerTextView.setText(context.getString(R.string.title_previous_tests));
                // A new inner adapter is built on every bind from the last stored response, so
                // this card needs showPreviousTestsCard to have run first.
                final QbankAdapter qbankAdapter = new QbankAdapter(context, qbankCardResponseEvent.getTests(), false);
                holder.itemsRecycler.setAdapter(qbankAdapter);
                holder.itemsRecycler.setLayoutManager(new LinearLayoutManager(context));
                holder.itemsRecycler.setVisibility(View.VISIBLE);
                holder.actionButton.setText(context.getString(R.string.action_previous_tests));
                holder.actionButton.setOnClickListener(view -> {
                    final QbankItem qbankItem = new QbankItem();
                    qbankItem.setId(qbank.getId());
                    context.startActivity(QOTDWebviewActivity.createIntent(context, qbankItem, QbankUrlType.SHOW_PREVIOUS_TESTS));
                });
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Guards against a null list even though the field starts as an empty ArrayList.
        return items != null ? items.size() : 0;
    }

    /**
     * Stores the qbank whose id the custom-tests and previous-tests buttons pass on when clicked.
     */
    public void loadCustomTestsCard(QbankItem qbank) {
        this.qbank = qbank;
        loadCardByType(VIEW_TYPE_CUSTOM_TESTS);
    }

    public void loadExamPreparation() {
        loadCardByType(VIEW_TYPE_EXAM_PREPARATION);
    }

    public void loadQbankPicker(List<QbankItem> qbanks, QbankItem qbank) {
        this.qbanks = qbanks;
        this.qbank = qbank;
        loadCardByType(VIEW_TYPE_QBANK_PICKER);
    }

    public void loadSampleTestCard() {
        loadCardByType(VIEW_TYPE_SAMPLE_TEST);
    }

    public void showPreviousTestsCard(QbankCardResponseEvent qbankCardResponseEvent) {
        this.qbankCardResponseEvent = qbankCardResponseEvent;
        // A null or empty test list removes an existing card, or does nothing if none is shown.
        // Otherwise the card is added or refreshed.
        if(qbankCardResponseEvent.getTests() == null || qbankCardResponseEvent.getTests().isEmpty()) {
            // no tests: drop the card if it is shown
            int pos = getPositionForViewType(VIEW_TYPE_PREVIOUS_TESTS);
            if(pos != -1) {
                items.remove(pos);
                notifyItemRemoved(pos);
            }
        } else {
            loadCardByType(VIEW_TYPE_PREVIOUS_TESTS);
        }
    }

    private void loadCardByType(final int dataType) {
        int pos = getPositionForViewType(dataType);
        if (pos != -1) {
            notifyItemChanged(pos);
        } else {
            HomeItem item = new HomeItem(dataType);
            items.add(item);
            // The new card's position after sorting is not tracked, so the whole list is redrawn.
            Collections.sort(items);
            notifyDataSetChanged();
        }
    }

    /**
     * Linear scan that returns the last index whose type matches, or -1 when none does.
     */
    public int getPositionForViewType(final int dataType) {
        int pos = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).itemType == dataType) {
                pos = i;
            }
        }
        return pos;
    }
}
