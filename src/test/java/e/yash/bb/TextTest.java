/*
 * Robolectric tests that drive the Text screen the way a caller would. Each test starts it through
 * launch(), which resolves the package's launcher intent, can add a caller extra, and runs the
 * activity through setup. The tests then work the views directly: typing into edittext must show
 * in f_textview, clicks on grid cells must change the typeface and selectedfont, and the colour
 * dialog opened by addcolor must apply a colour only on OK. done(), cancel and close must finish
 * the screen with or without a result. The colour tests idle the main looper so the dialog and its
 * button clicks are processed before the assertions.
 */
package e.yash.bb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class TextTest {

    /** Starts the activity that the manifest's launcher entry names. */
    private Text launch(String extraKey) {
        // If the manifest has no launcher entry for this package, the intent is null and the next
        // line fails with a NullPointerException rather than an assertion.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("e.yash.bb");
        assertEquals(Text.class.getName(), intent.getComponent().getClassName());
        if (extraKey != null) {
            // The marker value lets doneReturnsTheCallersExtras check that the caller's extras
            // come back in the result intent.
            intent.putExtra(extraKey, "kept");
        }
        // setup() runs create, start, postCreate, resume and visible, so the views and the grid
        // adapter exist before any test touches them.
        return Robolectric.buildActivity(Text.class, intent).setup().get();
    }

    private Intent done(Text text) {
        text.findViewById(R.id.done).performClick();
        // Asserting RESULT_OK here means every test that uses done() also checks that Done set a
        // successful result.
        assertEquals(Activity.RESULT_OK, shadowOf(text).getResultCode());
        return shadowOf(text).getResultIntent();
    }

    @Test
    public void startShowsTheGridOfFontsAndTheControls() {
        Text text = launch(null);
        assertNotNull(text.getSupportActionBar());
        GridView grid = text.findViewById(R.id.textgridview);
        assertEquals(28, grid.getAdapter().getCount());
        Set<Integer> thumbnails = new HashSet<>();
        for (int i = 0; i < 28; i++) {
            ImageView cell = (ImageView) grid.getAdapter().getView(i, null, grid);
            assertNotNull(cell.getDrawable());
            // getCreatedFromResId gives the drawable's resource id. Collecting the 28 ids in a set
            // and requiring 28 distinct entries proves that no two cells share a thumbnail.
            thumbnails.add(shadowOf(cell.getDrawable()).getCreatedFromResId());
        }
        assertEquals(28, thumbnails.size());
        // The preview must be a direct child of savepage, not merely somewhere inside it.
        assertSame(text.findViewById(R.id.savepage), text.findViewById(R.id.f_textview).getParent());
        for (int id : new int[]{R.id.edittext, R.id.addcolor, R.id.done, R.id.cancel}) {
            // isShown is true only when the view and every ancestor are visible.
            assertTrue(text.findViewById(id).isShown());
        }
    }

    @Test
    public void typingIsMirroredIntoThePreview() {
        Text text = launch(null);
        text.edittext.setText("Hello");
        assertEquals("Hello", text.f_textview.getText().toString());
        text.edittext.setText("World");
        assertEquals("World", text.f_textview.getText().toString());
    }

    @Test
    public void clearingTheFieldClearsThePreview() {
        Text text = launch(null);
        text.edittext.setText("Hello");
        // An empty string must also reach the preview, so "Hello" is not left behind.
        text.edittext.setText("");
        assertEquals("", text.f_textview.getText().toString());
    }

    @Test
    public void everyCellLoadsItsFontAndDoneReturnsTheLastPicked() {
        Text text = launch(null);
        for (int i = 0; i < 28; i++) {
            Typeface before = text.f_textview.getTypeface();
            // Arguments are view null, position i and id i. Each click is compared with the
            // typeface set just before it, so every cell, including the first, must install a new
            // Typeface object.
            text.gridview.performItemClick(null, i, i);
            assertNotSame(before, text.f_textview.getTypeface());
        }
        text.gridview.performItemClick(null, 0, 0);
        assertEquals("f1.ttf", text.selectedfont);
        text.gridview.performItemClick(null, 2, 2);
        // The last click wins: cell 0 gives "f1.ttf", then cell 2 gives "f3.TTF", and the
        // extension case is checked exactly.
        assertEquals("f3.TTF", done(text).getStringExtra("fonts"));
    }

    @Test
    public void aTapOutsideTheCellsChangesNothing() {
        Text text = launch(null);
        text.gridview.performItemClick(null, 2, 2);
        Typeface typeface = text.f_textview.getTypeface();
        // Positions run from 0 to 27, so 28 is one past the end and must leave the typeface and
        // selectedfont from cell 2 in place.
        text.gridview.performItemClick(null, 28, 28);
        assertSame(typeface, text.f_textview.getTypeface());
        assertEquals("f3.TTF", text.selectedfont);
    }

    private AlertDialog touchRedOnTheWheel(Text text) {
        text.addcolor.performClick();
        // The dialog's show is only handled once the looper runs, so idling first lets
        // getLatestAlertDialog find it.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Choose color", shadowOf(dialog).getTitle().toString());
        View wheel = shadowOf(dialog).getView();
        // A touch at the right edge, halfway down, lies at angle 0 from the centre. On the stub
        // wheel, the nearest dot is the first dot of the outer ring, with HSV (0, 1, 1), which is
        // Color.RED.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, wheel.getWidth() - 1, wheel.getHeight() / 2f, 0));
        return dialog;
    }

    @Test
    public void theColourChosenWithOkIsShownAndReturned() {
        Text text = launch(null);
        AlertDialog dialog = touchRedOnTheWheel(text);
        assertEquals("ok", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.RED, text.f_textview.getCurrentTextColor());
        assertEquals(Color.RED, done(text).getIntExtra("color", 0));
    }

    @Test
    public void aColourTouchedThenCancelledIsNotKept() {
        Text text = launch(null);
        AlertDialog dialog = touchRedOnTheWheel(text);
        assertEquals("cancel", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The touch has already reported red through onColorSelected, so staying black proves that
        // Text commits a colour only on OK. Black is 0xFF000000 rather than the default of 0, so
        // the colour extra must really be present.
        assertEquals(Color.BLACK, text.f_textview.getCurrentTextColor());
        assertEquals(Color.BLACK, done(text).getIntExtra("color", 0));
    }

    @Test
    public void doneReturnsTheCallersExtrasWithTextColourAndFont() {
        Text text = launch("caller");
        text.edittext.setText("Sticker");
        Intent result = done(text);
        assertEquals("kept", result.getStringExtra("caller"));
        assertEquals("Sticker", result.getStringExtra("pass"));
        assertEquals(Color.BLACK, result.getIntExtra("color", 0));
        // With no cell clicked, the font falls back to the first one.
        assertEquals("f1.ttf", result.getStringExtra("fonts"));
        assertTrue(text.isFinishing());
    }

    @Test
    public void cancelFinishesWithoutAResult() {
        Text text = launch("caller");
        text.cancel.performClick();
        assertTrue(text.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(text).getResultCode());
        // Cancel never calls setResult, so the result code stays at its default and no result
        // intent exists.
        assertNull(shadowOf(text).getResultIntent());
    }

    @Test
    public void theLayoutsCloseControlCallsFunctionName() {
        Text text = launch("caller");
        // The layout's close view must behave exactly like cancel.
        text.findViewById(R.id.close).performClick();
        assertTrue(text.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(text).getResultCode());
        assertNull(shadowOf(text).getResultIntent());
    }
}
