/*
 * Backs a draggable channel list. It inflates one data-bound row per position and moves, adds and
 * removes items in place on the list it was given. Rows before fixedCount, or every row when
 * editable is false, hide the back image. moveItem refuses a start channel whose getFixed() is 1
 * and sets changed and dirty, while removeSelected sets dirty. Visibility of the last added row
 * and of hiddenPosition follows the same rules as ChannelListAdapter.
 */
package channel;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import app.channel.databinding.ChannelItemBinding;
import app.customchannel.TripleIds;

import com.zenmenix.android.component_custom_channel.info.ChannelInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

import model.BaseViewModel;

public class DragChannelAdapter extends BaseAdapter {
    public Context context;
    /** List of loaded data */
    public List<ChannelInfo> channels;
    public BaseViewModel callback;
    public boolean dragging =  false;
    public boolean changed = false;
    public boolean dirty = false;
    public boolean showTarget = true;
    public boolean editable = true;
    /**
     * Set by callers. countFixed() computes a count from getFixed() but does not update this
     * field.
     */
    public int fixedCount = 0;
    public int removePosition = -1;
    public ChannelInfo lastAdded = null;
    /**
     * Records the target of the latest accepted move.
     */
    public int endPosition;
    public int hiddenPosition = -1;
    public DragChannelAdapter(Context context, List<ChannelInfo> channels, BaseViewModel callBack) {
        super();
        this.context = context;
        this.channels = channels;
        this.callback = callBack;
    }

    public int countFixed() {
        int fixed = 0;
        for(int i = 0; i < channels.size(); i++) {
            if(channels.get(i).getFixed() == 1) {
                fixed++;
            }
        }
        return fixed;
    }

    /**
     * Appends at the end and returns the new index. A null list returns -1 and leaves lastAdded
     * unchanged.
     */
    public int addChannel(ChannelInfo channel) {
        int position = -1;
        if(channels != null) {
            channels.add(channel);
            position = channels.size() - 1;
            lastAdded = channel;
        }
        return position;
    }

    public void removeSelected() {
        // An unset or out-of-range position is ignored, but the marker is still reset.
        if(removePosition != -1 && removePosition < channels.size()) {
            channels.remove(removePosition);
        }
        removePosition = -1;
        // dirty is set even when nothing was removed.
        dirty = true;
        notifyDataSetChanged();
    }

    public void clearHiddenPosition() {
        hiddenPosition = -1;
    }

    public void setHiddenPosition(int position) {
        hiddenPosition = position;
    }

    @Override
    public int getCount() {
        // Unlike getItem, this assumes the list is non-null.
        return channels.size();
    }
    @Override
    public ChannelInfo getItem(int position) {
        if(channels == null || channels.size() == 0) {
            return null;
        }
        return channels.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ChannelItemBinding binding = DataBindingUtil.inflate(inflater,TripleIds.thirdId,parent,false);
        binding.setchannel((CustomChannelViewModel) callback);
        binding.titleText.setText(channels.get(position).getName());

        //image is hidden for fixed positions or when editing is off

            if(position < fixedCount || !editable) {
                // INVISIBLE keeps the image's space, so every row has the same layout whether or
                // not the image shows.
                binding.backImage.setVisibility(View.INVISIBLE);
            } else {
                binding.backImage.setVisibility(View.VISIBLE);
            }

        //handling selected hidden state

        if(lastAdded != null && position == channels.indexOf(lastAdded)) {
            if(showTarget) {
                binding.getRoot().setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(binding.getRoot(), View.VISIBLE);
            } else {
                binding.getRoot().setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(binding.getRoot(), View.INVISIBLE);
            }
        }

        // Checked last, so a hidden position stays invisible even when showTarget is true.
        if(hiddenPosition == position) {
            binding.getRoot().setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(binding.getRoot(), View.INVISIBLE);
        }

        return binding.getRoot();
    }

    public void moveItem(int start, int end) {
        // Out-of-range indices, or a start item with getFixed() 1, leave the list and the flags
        // untouched.
        if(start < 0 || start >=  channels.size() || end < 0 || end >= channels.size()) {
            return;
        }
        if(channels.get(start).getFixed() == 1) {
            return;
        }
        endPosition = end;
        ChannelInfo channelInfo = getItem(start);
        Log.d("DragAdapter", "startPostion=" + start + ";endPosition=" + end);
        // Moving down inserts after the target first, then removes the original, so the item lands
        // at index end. Example: [A,B,C,D] with start 1 and end 3: adding at 4 gives [A,B,C,D,B],
        // and removing index 1 gives [A,C,D,B].
        if (start < end) {
            channels.add(end + 1, channelInfo);
            channels.remove(start);
        }
        else {
            // Moving up inserts at end first, which pushes the original one place right, hence
            // start + 1. Example: [A,B,C,D] with start 3 and end 1: [A,D,B,C,D], then removing
            // index 4 gives [A,D,B,C]. When start equals end, the order is unchanged but changed
            // is still set.
            channels.add(end, channelInfo);
            channels.remove(start + 1);
        }
        changed = true;
        dirty = true;
        notifyDataSetChanged();
    }

    public void setRemovePosition(int position) {
        // Only marks the row and refreshes; the item is removed by removeSelected.
        removePosition = position;
        notifyDataSetChanged();
    }

    public void setDragging(boolean dragging) {
        this.dragging = dragging;
    }

    public void setEditable(boolean editable) {
        // Takes effect on the next getView; no refresh is triggered here.
        this.editable = editable;
    }

    public void setShowTarget(boolean showTarget) {
        this.showTarget = showTarget;
    }
}
