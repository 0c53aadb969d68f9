/*
 * Feeds the font-thumbnail grid of the Text screen: the count, the items and the cells all come
 * from the screen's textimage array of drawable resource ids, and each row id is simply the
 * position.
 */
package e.yash.bb.Extra;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import e.yash.bb.Text;

/**
 * Font grid of Text: one thumbnail cell for each entry of the screen's own textimage.
 */
public class Textadapter extends BaseAdapter {
    private Text text;

    public Textadapter(Text text) {
        this.text = text;
    }

    @Override
    public int getCount() {
        return text.textimage.length;
    }

    @Override
    public Object getItem(int position) {
        return text.textimage[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is and only its image is swapped. A new cell takes the
        // Text screen as its Context, so Text must be a Context; the tests build it as an
        // Activity.
        ImageView imageView = convertView == null ? new ImageView(text) : (ImageView) convertView;
        imageView.setImageResource(text.textimage[position]);
        return imageView;
    }
}
