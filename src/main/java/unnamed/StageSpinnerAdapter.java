/*
 * Lists the stages of owner.model for a spinner while hiding the currently selected stage,
 * shifting positions around that gap. selectedIndex caches where the selected stage sits, matched
 * by identity. It is recomputed on construction and on every notifyDataSetChanged, so callers must
 * notify after the selection or the stage list changes. Every read calls model.ensureLoaded before
 * touching stages.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/** The ListAdapter for stages. */
public final class StageSpinnerAdapter extends BaseAdapter {
  public final StageSpinner owner;
  public int selectedIndex;

  public StageSpinnerAdapter(final StageSpinner owner) {
    super();

    this.selectedIndex = -1;
    this.owner = owner;
    updateSelectedIndex();
  }

  /**
   * Ends at -1 when there is no selection or the selected stage is not in the list; in that case
   * nothing is hidden.
   */
  public final void updateSelectedIndex() {
    final StageModel model = owner.model;
    final Stage selectedStage = model.selectedStage;
    if (selectedStage != null) {
      model.ensureLoaded();
      final ArrayList<Stage> stages = model.stages;
      for (int i = 0, len = stages.size(); i < len; ++i) {
        if (stages.get(i) == selectedStage) {
          selectedIndex = i;
          return;
        }
      }
    }
    selectedIndex = -1;
  }

  @Override
  public final Stage getItem(final int index) {
    final StageModel model = owner.model;
    model.ensureLoaded();
    final ArrayList<Stage> stages = model.stages;
    final int selectedIndex = this.selectedIndex;
    // With stages [A, B, C] and B selected, selectedIndex is 1. Position 0 maps to A, and position
    // 1 skips to C.
    return stages.get((selectedIndex >= 0 && index >= selectedIndex) ? index + 1 : index);
  }

  @Override
  public final int getCount() {
    StageModel model = owner.model;
    model.ensureLoaded();
    int count = model.stages.size();
    if (selectedIndex < 0) {
      return count;
    }
    // One fewer than the list size, because the selected stage is left out.
    return count - 1;
  }

  @Override
  public final long getItemId(final int position) {
    return position;
  }

  @Override
  public final View getView(final int position, View reuse, final ViewGroup parent) {
    if (reuse == null) {
      reuse = owner.inflater.inflate(2131492880, parent, false);
    }
    ((StageItemView) reuse).bind(getItem(position));
    return reuse;
  }

  @Override
  public final void notifyDataSetChanged() {
    // The index is refreshed before the superclass notifies observers, so they read counts that
    // match the current selection.
    updateSelectedIndex();
    super.notifyDataSetChanged();
  }
}
