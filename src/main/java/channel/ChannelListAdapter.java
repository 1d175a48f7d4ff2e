/*
 * Adapts a list of channels to an AdapterView. It inflates a fresh data-bound row for each
 * position and forwards row clicks to an ItemClickListener. addChannel appends channels whose
 * getSub() is 1, and inserts any other channel just before the trailing count of such channels.
 * Display state lives in fields: lastAdded together with showTarget decides whether the most
 * recently added row shows, hiddenPosition hides one row, and removePosition marks the row that
 * removeSelected deletes.
 */
package channel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import app.channel.databinding.ChannelItemBinding;
import app.customchannel.SingleIds;
import app.customchannel.TripleIds;

import com.zenmenix.android.component_custom_channel.info.ChannelInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

import tracking.ClickTracker;

import model.BaseViewModel;

public class ChannelListAdapter extends BaseAdapter {
    public Context context;
    /** List of loaded data */
    public List<ChannelInfo> channels;
    public BaseViewModel callback;
    public boolean showTarget = true;
    public int removePosition = -1;
    public ChannelInfo lastAdded = null;
    public int hiddenPosition = -1;
    public ItemClickListener listener;

    public ChannelListAdapter(Context context, List<ChannelInfo> channels, BaseViewModel callBack, ItemClickListener listener) {
        super();
        this.context = context;
        this.channels = channels;
        this.listener = listener;
        this.callback = callBack;
    }

    /**
     * Returns the new item's index. Example with 5 items, 2 of them with sub 1: a sub-1 channel is
     * appended, so the size is 6 and the result is 5. Any other channel goes in at index 5 - 2 =
     * 3; the size becomes 6, the position is 6 - 2 = 4, and the result is 3.
     */
    public int addChannel(ChannelInfo channel) {
        int position = -1;
        if(channel.getSub() == 1) {
            channels.add(channel);
            position = channels.size();
        } else {
            channels.add(channels.size() - countFixed(), channel);
            position = channels.size() - countFixed();
        }
        lastAdded = channel;
        return position - 1;
    }

    @Override
    public int getCount() {
        // A null list shows as empty.
        return channels == null ? 0 : channels.size();
    }
    @Override
    public ChannelInfo getItem(int position) {
        // Returns null for an empty list. An out-of-range position still throws from List.get.
        if(channels == null || channels.size() == 0) {
            return null;
        }
        return channels.get(position);
    }

    @Override
    public long getItemId(int position) {

        // Ids are positions, so an item's id changes when the list is reordered or shortened.
        return position;
    }

    /**
     * Counts by getSub() with a linear scan on every call.
     */
    public int countFixed() {
        int fixed = 0;
        for(int i = 0; i < channels.size(); i++) {
            if(channels.get(i).getSub() == 1) {
                fixed++;
            }
        }
        return fixed;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // convertView is ignored, so every call inflates a new row.
        ChannelItemBinding binding = DataBindingUtil.inflate(inflater,TripleIds.thirdId,parent,false);
        // callback must be a CustomChannelViewModel at runtime, or this cast throws
        // ClassCastException.
        binding.setchannel((CustomChannelViewModel) callback);
        binding.titleText.setText(channels.get(position).getName());
        binding.backImage.setImageResource(SingleIds.drawableId);

        // The final position is captured, so a click reports the position the row was built for.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Both tracking calls run before the listener. The listener field must be
                // non-null, or the click throws.
                ClickTracker.trackClick(v);
                VdsAgent.onClick(this, v);
                listener.onItemClick(v, position);
            }
        });
        //handling selected hidden state
        if(lastAdded != null && position == channels.indexOf(lastAdded)) {
            // indexOf relies on ChannelInfo equality. If equal items repeat, only the first index
            // is treated as the added row.
            if(showTarget) {
                binding.getRoot().setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(binding.getRoot(), View.VISIBLE);
            } else {
                binding.getRoot().setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(binding.getRoot(), View.INVISIBLE);
            }
        }

        // Checked after the lastAdded rule, so hiddenPosition wins: the row stays invisible even
        // when showTarget is true.
        if(hiddenPosition == position) {
            binding.getRoot().setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(binding.getRoot(), View.INVISIBLE);
        }

        return binding.getRoot();
    }

	public void setRemovePosition(int position) {
		removePosition = position;
		notifyDataSetChanged();
	}
    public void removeSelected() {
        // An unset or out-of-range position is ignored, but the marker is still reset and the list
        // refreshed.
        if(removePosition != -1 && removePosition < channels.size()) {
            channels.remove(removePosition);
        }
        removePosition = -1;
        notifyDataSetChanged();
    }
    /**
     * Unlike setRemovePosition, this does not call notifyDataSetChanged; the change shows on the
     * next refresh.
     */
    public void setHiddenPosition(int position) {
        hiddenPosition = position;
    }
    public void clearHiddenPosition() {
        hiddenPosition = -1;
    }
    public void setShowTarget(boolean showTarget) {
        this.showTarget = showTarget;
    }
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
