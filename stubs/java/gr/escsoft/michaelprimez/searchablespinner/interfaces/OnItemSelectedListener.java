// Stand-in for SearchableSpinner (gr.escsoft.michaelprimez): only the members this app calls.
package gr.escsoft.michaelprimez.searchablespinner.interfaces;

import android.view.View;

/**
 * Told which item the user chose.
 */
public interface OnItemSelectedListener {

    /**
     * @param position position in the adapter as currently filtered
     */
    void onItemSelected(View view, int position, long id);

    /** The list closed and no item has been chosen yet. */
    void onNothingSelected();
}
