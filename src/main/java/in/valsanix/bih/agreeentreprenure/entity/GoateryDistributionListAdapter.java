/*
 * Turns each GoatDistributionProperty in the given list into one two-line text row. Row clicks and
 * long clicks are forwarded, by list position, to whichever of the two list screens owns the
 * adapter. The list is held by reference, so the row count and contents follow what the screen
 * puts in it, and getView reads the item afresh on each call.
 */
package in.valsanix.bih.agreeentreprenure.entity;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import in.valsanix.bih.agreeentreprenure.R;
import in.valsanix.bih.agreeentreprenure.ui.GOAT_DISTRIBUTION_LIST;
import in.valsanix.bih.agreeentreprenure.ui.NIGRANI_MEMBERS_LIST;

import java.util.ArrayList;

/**
 * List adapter of GOAT_DISTRIBUTION_LIST and NIGRANI_MEMBERS_LIST: one row a GoatDistributionProperty,
 * its five slots shown in order; a click or long click is handed back to the list screen by position.
 */
public class GoateryDistributionListAdapter extends BaseAdapter {

    private final Activity activity;
    private final ArrayList<GoatDistributionProperty> data;
    private final Resources res;

    public GoateryDistributionListAdapter(Activity activity, ArrayList<GoatDistributionProperty> data, Resources res) {
        this.activity = activity;
        this.data = data;
        this.res = res;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the list order is
        // unchanged.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, and the root of the dropdownlist layout must be a
        // TextView or this cast fails.
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.dropdownlist, parent, false));
        GoatDistributionProperty item = data.get(position);
        // Example: an item with ID 7 and village A shows "7  A" on the first line, then SHG,
        // member and supplier on the second line, two spaces apart.
        row.setText(item.getID() + "  " + item.getVillageName() + "\n" + item.getSHGName() + "  "
                + item.getMemberName() + "  " + item.getSupplierName());
        // Listeners are set on every call, not only on inflation, because a recycled row would
        // otherwise still report the position it was first built for.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An owning activity of any other type gets no callback.
                if (activity instanceof GOAT_DISTRIBUTION_LIST) {
                    ((GOAT_DISTRIBUTION_LIST) activity).onItemClick(position);
                } else if (activity instanceof NIGRANI_MEMBERS_LIST) {
                    ((NIGRANI_MEMBERS_LIST) activity).onItemClick(position);
                }
            }
        });
        row.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (activity instanceof GOAT_DISTRIBUTION_LIST) {
                    ((GOAT_DISTRIBUTION_LIST) activity).onItemLongClick(position);
                } else if (activity instanceof NIGRANI_MEMBERS_LIST) {
                    ((NIGRANI_MEMBERS_LIST) activity).onItemLongClick(position);
                }
                // Returning true consumes the long press, so no ordinary click follows it, even
                // when the owner is neither list screen.
                return true;
            }
        });
        return row;
    }
}
