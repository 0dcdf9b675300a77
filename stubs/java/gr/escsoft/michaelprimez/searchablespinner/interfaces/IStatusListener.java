// Stand-in for SearchableSpinner (gr.escsoft.michaelprimez): only the members this app calls.
package gr.escsoft.michaelprimez.searchablespinner.interfaces;

/**
 * Told when the spinner's list opens and closes.
 */
public interface IStatusListener {

    void spinnerIsOpening();

    void spinnerIsClosing();
}
