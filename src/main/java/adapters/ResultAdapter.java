/*
 * Shows roll results in a RecyclerView, one TextView row per result entry, and lets DiffUtil
 * decide which rows to add, move or redraw when a new list arrives. Entries are matched by their
 * dice drawable id and compared with equals.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lansarix.ts.jhandimunda.game.play.R;
import com.lansarix.ts.jhandimunda.game.play.models.SelectedCoinsResultList;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per bet symbol of the last roll: its icon, how many dice showed it, the bet and the win.
 */
public final class ResultAdapter extends ListAdapter<SelectedCoinsResultList, ResultAdapter.ViewHolder> {

    public ResultAdapter() {
        super(new DiffUtil.ItemCallback<SelectedCoinsResultList>() {
            @Override
            public boolean areItemsTheSame(SelectedCoinsResultList oldItem, SelectedCoinsResultList newItem) {
                // Two entries count as the same row when they carry the same dice drawable
                // resource id, so entries with equal dice are matched to each other.
                return oldItem.dice == newItem.dice;
            }

            @Override
            public boolean areContentsTheSame(SelectedCoinsResultList oldItem, SelectedCoinsResultList newItem) {
                // A changed count, bet or win redraws the row only if the model's equals takes
                // that field into account.
                return oldItem.equals(newItem);
            }
        });
    }

    // The view model clears and refills its result list in place, so the adapter keeps its own copy.
    @Override
    public void submitList(List<SelectedCoinsResultList> list) {
        super.submitList(list == null ? null : new ArrayList<>(list));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of item_result must be a TextView or this cast fails; attachToRoot is false
        // because RecyclerView attaches the row itself.
        TextView textResult = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_result, parent, false);
        return new ViewHolder(textResult);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SelectedCoinsResultList item = getItem(position);
        // item.dice is a drawable resource id drawn on the left, and the zeros leave the top,
        // right and bottom empty.
        holder.textResult.setCompoundDrawablesWithIntrinsicBounds(item.dice, 0, 0, 0);
        // For count 3, spend 10 and won 30 the row reads ' x3   bet 10   won 30' next to the icon.
        holder.textResult.setText(" x" + item.count + "   bet " + item.spend + "   won " + item.won);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView textResult;

        public ViewHolder(TextView textResult) {
            super(textResult);
            this.textResult = textResult;
        }
    }
}
