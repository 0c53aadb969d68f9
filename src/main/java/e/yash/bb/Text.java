/*
 * Runs a screen where the user types text, picks one of 28 fonts from a grid and picks a color,
 * with a live preview of all three in f_textview. The grid, the EditText watcher and the color
 * dialog each update the preview, and the fields selectedfont and selectcolor hold the current
 * choices. The done button reads those two fields and the preview text, puts them on the launching
 * intent and finishes with RESULT_OK. Cancel and functionName finish without setting a result.
 */
package e.yash.bb;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import e.yash.bb.Extra.Textadapter;

public class Text extends AppCompatActivity {
    GridView gridview;
    /**
     * Holds 28 drawable ids, f1 to f28, in the same order as grid positions 0 to 27 in the font
     * switch below.
     */
    public Integer[] textimage =
            {
                    R.drawable.f1, R.drawable.f2,
                    R.drawable.f3, R.drawable.f4,
                    R.drawable.f5, R.drawable.f6,
                    R.drawable.f7, R.drawable.f8,
                    R.drawable.f9, R.drawable.f10,
                    R.drawable.f11, R.drawable.f12,
                    R.drawable.f13, R.drawable.f14,
                    R.drawable.f15, R.drawable.f16,
                    R.drawable.f17, R.drawable.f18,
                    R.drawable.f19, R.drawable.f20,
                    R.drawable.f21, R.drawable.f22,
                    R.drawable.f23, R.drawable.f24,
                    R.drawable.f25, R.drawable.f26,
                    R.drawable.f27, R.drawable.f28
            };
    private int position;
    TextView f_textview;
    ImageView f_imageview;
    RelativeLayout relativeLayout;
    EditText edittext;
    String font;
    ImageView selectfont, addcolor, cancel, done;
    /**
     * Holds the asset file name that is returned as "fonts". It starts at "f1.ttf", so pressing
     * done without tapping a tile still returns that name.
     */
    String selectedfont = "f1.ttf";
    String Stickertext;
    String Stickerfont;
    int Stickercolor;
    String text;
    /**
     * Holds the color that is returned as "color". onCreate sets it to black, and it changes only
     * when the color dialog is confirmed with ok.
     */
    int selectcolor;


    /**
     * The lint suppression covers the findViewById casts below. setContentView must run before any
     * lookup, because until then findViewById has no hierarchy to search and every view field
     * would be null when the listeners use it.
     */
    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        // Starting from the black resource means done returns black if the picker is never
        // confirmed, which matches the picker's initial color.
        selectcolor = ContextCompat.getColor(this, R.color.black);

        gridview = findViewById(R.id.textgridview);
        // Textadapter supplies the grid cells. The position that a tap reports is what the switch
        // below maps to a font file.
        gridview.setAdapter(new Textadapter(this));

        edittext = findViewById(R.id.edittext);
        done = findViewById(R.id.done);
        f_textview = findViewById(R.id.f_textview);
        addcolor = findViewById(R.id.addcolor);
        cancel = findViewById(R.id.cancel);


        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                String fontFile;
                // Copies the previous choice into font before the switch overwrites selectedfont.
                // A position above 27 matches no case, so the preview and selectedfont are left
                // unchanged.
                font = selectedfont;

                // Each grid position maps to a font file in the assets folder
                switch (position) {
                    case 0:
                        // The assignment inside the argument sets fontFile, which the next two
                        // lines reuse, so the name that is loaded and the name that is returned
                        // are always the same string.
                        Typeface typeface1 = Typeface.createFromAsset(getAssets(), fontFile = "f1.ttf");
                        f_textview.setTypeface(typeface1);
                        selectedfont = fontFile;
                        break;


                    case 1:
                        Typeface typeface2 = Typeface.createFromAsset(getAssets(), fontFile = "f2.ttf");
                        f_textview.setTypeface(typeface2);
                        selectedfont = fontFile;
                        break;


                    case 2:
                        // The extension is upper case here and in several later cases. The string
                        // has to match the asset's file name exactly, because AssetManager lookups
                        // are case-sensitive.
                        Typeface typeface3 = Typeface.createFromAsset(getAssets(), fontFile = "f3.TTF");
                        f_textview.setTypeface(typeface3);
                        selectedfont = fontFile;
                        break;


                    case 3:
                        Typeface typeface4 = Typeface.createFromAsset(getAssets(), fontFile = "f4.TTF");
                        f_textview.setTypeface(typeface4);
                        selectedfont = fontFile;
                        break;


                    case 4:
                        Typeface typeface5 = Typeface.createFromAsset(getAssets(), fontFile = "f5.ttf");
                        f_textview.setTypeface(typeface5);
                        selectedfont = fontFile;
                        break;


                    case 5:
                        Typeface typeface6 = Typeface.createFromAsset(getAssets(), fontFile = "f6.ttf");
                        f_textview.setTypeface(typeface6);
                        selectedfont = fontFile;
                        break;


                    case 6:
                        Typeface typeface7 = Typeface.createFromAsset(getAssets(), fontFile = "f7.ttf");
                        f_textview.setTypeface(typeface7);
                        selectedfont = fontFile;
                        break;


                    case 7:
                        Typeface typeface8 = Typeface.createFromAsset(getAssets(), fontFile = "f8.ttf");
                        f_textview.setTypeface(typeface8);
                        selectedfont = fontFile;
                        break;


                    case 8:
                        Typeface typeface9 = Typeface.createFromAsset(getAssets(), fontFile = "f9.TTF");
                        f_textview.setTypeface(typeface9);
                        selectedfont = fontFile;
                        break;


                    case 9:
                        Typeface typeface10 = Typeface.createFromAsset(getAssets(), fontFile = "f10.TTF");
                        f_textview.setTypeface(typeface10);
                        selectedfont = fontFile;
                        break;


                    case 10:
                        Typeface typeface11 = Typeface.createFromAsset(getAssets(), fontFile = "f11.ttf");
                        f_textview.setTypeface(typeface11);
                        selectedfont = fontFile;
                        break;


                    case 11:
                        Typeface typeface12 = Typeface.createFromAsset(getAssets(), fontFile = "f12.TTF");
                        f_textview.setTypeface(typeface12);
                        selectedfont = fontFile;
                        break;


                    case 12:
                        Typeface typeface13 = Typeface.createFromAsset(getAssets(), fontFile = "f13.TTF");
                        f_textview.setTypeface(typeface13);
                        selectedfont = fontFile;
                        break;


                    case 13:
                        Typeface typeface14 = Typeface.createFromAsset(getAssets(), fontFile = "f14.ttf");
                        f_textview.setTypeface(typeface14);
                        selectedfont = fontFile;
                        break;


                    case 14:
                        Typeface typeface15 = Typeface.createFromAsset(getAssets(), fontFile = "f15.TTF");
                        f_textview.setTypeface(typeface15);
                        selectedfont = fontFile;
                        break;


                    case 15:
                        Typeface typeface16 = Typeface.createFromAsset(getAssets(), fontFile = "f16.ttf");
                        f_textview.setTypeface(typeface16);
                        selectedfont = fontFile;
                        break;


                    case 16:
                        Typeface typeface17 = Typeface.createFromAsset(getAssets(), fontFile = "f17.TTF");
                        f_textview.setTypeface(typeface17);
                        selectedfont = fontFile;
                        break;


                    case 17:
                        Typeface typeface18 = Typeface.createFromAsset(getAssets(), fontFile = "f18.TTF");
                        f_textview.setTypeface(typeface18);
                        selectedfont = fontFile;
                        break;


                    case 18:
                        Typeface typeface19 = Typeface.createFromAsset(getAssets(), fontFile = "f19.TTF");
                        f_textview.setTypeface(typeface19);
                        selectedfont = fontFile;
                        break;


                    case 19:
                        // This is the only OpenType file in the list. createFromAsset loads .otf
                        // and .ttf files the same way.
                        Typeface typeface20 = Typeface.createFromAsset(getAssets(), fontFile = "f20.otf");
                        f_textview.setTypeface(typeface20);
                        selectedfont = fontFile;
                        break;


                    case 20:
                        Typeface typeface21 = Typeface.createFromAsset(getAssets(), fontFile = "f21.ttf");
                        f_textview.setTypeface(typeface21);
                        selectedfont = fontFile;
                        break;


                    case 21:
                        Typeface typeface22 = Typeface.createFromAsset(getAssets(), fontFile = "f22.TTF");
                        f_textview.setTypeface(typeface22);
                        selectedfont = fontFile;
                        break;


                    case 22:
                        Typeface typeface23 = Typeface.createFromAsset(getAssets(), fontFile = "f23.TTF");
                        f_textview.setTypeface(typeface23);
                        selectedfont = fontFile;
                        break;


                    case 23:
                        Typeface typeface24 = Typeface.createFromAsset(getAssets(), fontFile = "f24.TTF");
                        f_textview.setTypeface(typeface24);
                        selectedfont = fontFile;
                        break;

                    case 24:
                        Typeface typeface25 = Typeface.createFromAsset(getAssets(), fontFile = "f25.ttf");
                        f_textview.setTypeface(typeface25);
                        selectedfont = fontFile;

                        break;


                    case 25:
                        Typeface typeface26 = Typeface.createFromAsset(getAssets(), fontFile = "f26.TTF");
                        f_textview.setTypeface(typeface26);
                        selectedfont = fontFile;

                        break;


                    case 26:
                        Typeface typeface27 = Typeface.createFromAsset(getAssets(), fontFile = "f27.TTF");
                        f_textview.setTypeface(typeface27);
                        selectedfont = fontFile;

                        break;

                    case 27:
                        Typeface typeface28 = Typeface.createFromAsset(getAssets(), fontFile = "f28.TTF");
                        f_textview.setTypeface(typeface28);
                        selectedfont = fontFile;

                        break;
                }
            }
        });

        // Mirrors the EditText into the preview on every edit, so done can read the text from
        // f_textview.
        edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                // Runs before the edit is applied, so this sets the preview to the old content.
                // onTextChanged replaces it right away.
                f_textview.setText(edittext.getText());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Runs after the characters are replaced, so the preview gets the new content. For
                // example, typing "a" into an empty field sets the preview to "" here in
                // beforeTextChanged and then to "a" in this callback.
                f_textview.setText(edittext.getText());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Comparing with "" this way is an emptiness test. When the field is cleared,
                // onTextChanged has already emptied the preview, so this branch is skipped.
                if (!f_textview.getText().toString().equalsIgnoreCase(""))
                    f_textview.setText(edittext.getText());
            }
        });

        addcolor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The preview and the returned color both change only on ok.
                ColorPickerDialogBuilder
                        .with(Text.this)
                        .setTitle("Choose color")
                        .initialColor(ContextCompat.getColor(Text.this, R.color.black))
                        .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                        .density(12).setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {
                    }
                }).setPositiveButton("ok", new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        // Applies the confirmed color to the preview and stores it for the result.
                        // Both steps are needed because done reads selectcolor, not the view's
                        // color.
                        f_textview.setTextColor(selectedColor);
                        selectcolor = selectedColor;
                    }
                }).setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).build().show();
            }
        });

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reuses the intent that started this activity as the result, so any extras the
                // caller sent go back with it, alongside the three added here.
                Intent resultintent = getIntent();
                Bundle bundle = new Bundle();
                // The caller has to read the keys "pass", "color" and "fonts" exactly. The text
                // comes from the preview, which the watcher keeps equal to the EditText.
                bundle.putString("pass", f_textview.getText().toString());
                bundle.putInt("color", selectcolor);
                bundle.putString("fonts", selectedfont);
                resultintent.putExtras(bundle);
                // setResult is called before finish so that the result is delivered to the caller
                // along with the finish.
                setResult(RESULT_OK, resultintent);
                finish();

            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes without calling setResult, so the caller receives the default canceled
                // result and no extras.
                finish();
            }
        });

    }

    /**
     * Takes a View so it can be bound as an onClick handler from the layout XML. It finishes the
     * same way cancel does, without setting a result.
     */
    public void functionName(View view) {
        finish();
    }

}
