// Stand-in for SearchableSpinner (gr.escsoft.michaelprimez): only the members this app calls.
package gr.escsoft.michaelprimez.searchablespinner;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import gr.escsoft.michaelprimez.searchablespinner.interfaces.IStatusListener;
import gr.escsoft.michaelprimez.searchablespinner.interfaces.OnItemSelectedListener;

/**
 * A spinner with a search box: tapping the selected-item row opens a search box and a list below
 * it; typing filters a {@link Filterable} adapter; tapping an item selects it and closes the list.
 * The row and the search box carry the ids FrmLt_SelectedItem and EdtTxt_SearchEditText from the
 * app's resources, so callers can find them.
 */
public class SearchableSpinner extends LinearLayout {

    private static final int LIST_HEIGHT_DP = 200;

    private final LinearLayout selectedItemRow;
    private final TextView selectedText;
    private final EditText searchEditText;
    private final ListView listView;
    private ListAdapter adapter;
    private IStatusListener statusListener;
    private OnItemSelectedListener itemSelectedListener;
    private boolean open;
    private boolean anySelected;

    public SearchableSpinner(Context context) {
        this(context, null);
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * This stub passes attrs only to LinearLayout and reads none of the library's own XML
     * attributes, so the hint is fixed and the row starts with no text. The real SearchableSpinner
     * styles itself from such attributes, for example its search hint text and the text shown
     * before anything is chosen.
     */
    public SearchableSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        int padding = dp(8);

        selectedItemRow = new LinearLayout(context);
        selectedItemRow.setId(idNamed("FrmLt_SelectedItem"));
        selectedItemRow.setOrientation(HORIZONTAL);
        selectedItemRow.setGravity(Gravity.CENTER_VERTICAL);
        selectedItemRow.setPadding(padding, padding, padding, padding);
        selectedText = new TextView(context);
        selectedText.setTextColor(Color.BLACK);
        selectedItemRow.addView(selectedText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView arrow = new TextView(context);
        arrow.setText("▼");
        arrow.setTextColor(Color.GRAY);
        selectedItemRow.addView(arrow);
        selectedItemRow.setOnClickListener(v -> {
            if (open) {
                close();
            } else {
                open();
            }
        });
        addView(selectedItemRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        searchEditText = new EditText(context);
        searchEditText.setId(idNamed("EdtTxt_SearchEditText"));
        searchEditText.setSingleLine(true);
        searchEditText.setHint("搜索");
        searchEditText.setVisibility(GONE);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (adapter instanceof Filterable) {
                    ((Filterable) adapter).getFilter().filter(s.toString());
                }
            }
        });
        addView(searchEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        listView = new ListView(context);
        listView.setVisibility(GONE);
        listView.setNestedScrollingEnabled(true);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Object item = parent.getItemAtPosition(position);
            selectedText.setText(item == null ? "" : String.valueOf(item));
            anySelected = true;
            if (itemSelectedListener != null) {
                itemSelectedListener.onItemSelected(view, position, id);
            }
            close();
        });
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, dp(LIST_HEIGHT_DP)));
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        listView.setAdapter(adapter);
    }

    public void setStatusListener(IStatusListener statusListener) {
        this.statusListener = statusListener;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.itemSelectedListener = listener;
    }

    /**
     * Takes the focus off the search box and hides the soft keyboard; the box stays usable.
     */
    public void hideEdit() {
        searchEditText.clearFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
        }
    }

    private void open() {
        open = true;
        searchEditText.setVisibility(VISIBLE);
        listView.setVisibility(VISIBLE);
        if (statusListener != null) {
            statusListener.spinnerIsOpening();
        }
    }

    private void close() {
        open = false;
        hideEdit();
        searchEditText.setVisibility(GONE);
        listView.setVisibility(GONE);
        if (statusListener != null) {
            statusListener.spinnerIsClosing();
        }
        if (!anySelected && itemSelectedListener != null) {
            itemSelectedListener.onNothingSelected();
        }
    }

    /**
     * The id the app's resources give to name, or a fresh one when they have none.
     */
    private int idNamed(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id != 0 ? id : generateViewId();
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
