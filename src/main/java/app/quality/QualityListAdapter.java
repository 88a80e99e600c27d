/*
 * RecyclerView adapter serving one of three list kinds, fixed at construction: quality-class rows,
 * custom-species rows or tuning sample rows. Each callback switches on kind to pick the holder
 * class, binding and click wiring. Kinds 0 and 1 share the phrase row layout and differ only in
 * holder class and action code. Kind 2 inflates the sample layout by hand and reports stable ids.
 * Items sit in one untyped list replaced by setItems, so elements must match the kind or binding
 * throws ClassCastException.
 */
package app.quality;

import com.valtator.voicecaliper.R;

import databinding.ItemPhraseBinding;

import kotlin.jvm.functions.Function1;
import app.species.ItemViewHolder;
import app.tuning.Sample;
import app.tuning.SampleClickHandler;
import app.tuning.SampleViewHolder;
import app.ui.dialog.ActionClickListener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valtator.voicecaliper.internal.db.CustomSpecies;
import com.valtator.voicecaliper.internal.db.QualityClass;
import com.google.android.material.progressindicator.LinearProgressIndicator;


import kotlin.jvm.internal.Intrinsics;

import app.dialog.ItemSampleTuningBinding;

import java.util.ArrayList;
import java.util.List;


import androidx.viewbinding.ViewBindings;

public final class QualityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  // 0: quality classes, 1: custom species, 2: samples.
  public final int kind;
  /**
   * Used only by kind 2, where SampleClickHandler forwards row taps and clear taps to it. Kinds 0
   * and 1 route clicks through ActionClickListener instead.
   */
  public final Function1 clickListener;
  /**
   * Element type depends on kind: QualityClass for 0, CustomSpecies for 1, and Sample otherwise.
   */
  public final ArrayList items;

  public QualityListAdapter(int kind, Function1 clickListener) {
    super();
    this.kind = kind;
    this.clickListener = clickListener;
    this.items = new ArrayList<>();
    // Only sample rows get stable ids, read from Sample.id in getItemId. RecyclerView rejects this
    // call once an observer is registered, so it stays in the constructor.
    if (kind == 2) {
      setHasStableIds(true);
    }
  }

  @Override
  public final int getItemCount() {
    // All branches return the same size; the switch mirrors the per-kind layout of the other
    // callbacks.
    switch (this.kind) {
      case 0:
        return this.items.size();
      case 1:
        return this.items.size();
      default:
        return this.items.size();
    }
  }

  @Override
  public final long getItemId(int position) {
    switch (this.kind) {
      case 2:
        return ((Sample) this.items.get(position)).id;
      default:
        // -1 equals RecyclerView.NO_ID, which kinds without stable ids report.
        return -1L;
    }
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ArrayList items = this.items;
    switch (this.kind) {
      case 0:
        {
          RowViewHolder rowViewHolder = (RowViewHolder) holder;
          QualityClass qualityClass = (QualityClass) items.get(position);
          ItemPhraseBinding binding = rowViewHolder.binding;
          int variant = binding.variant;
          String name = qualityClass.name;
          TextView textView = binding.root;
          textView.setText(name);
          // The first argument tells ActionClickListener which action the tap triggers. 9 here and
          // 10 for custom species keep the two row kinds apart while sharing one listener class
          // with this adapter and the item.
          textView.setOnClickListener(new ActionClickListener(9, this, qualityClass));
          return;
        }
      case 1:
        {
          ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
          CustomSpecies customSpecies = (CustomSpecies) items.get(position);
          ItemPhraseBinding binding = itemViewHolder.binding;
          int variant = binding.variant;
          String name = customSpecies.name;
          TextView textView = binding.root;
          textView.setText(name);
          textView.setOnClickListener(new ActionClickListener(10, this, customSpecies));
          return;
        }
      default:
        {
          SampleViewHolder sampleViewHolder = (SampleViewHolder) holder;
          Sample sample = (Sample) items.get(position);
          Intrinsics.checkNotNullParameter(sample, "sample");
          Function1 clickListener = this.clickListener;
          Intrinsics.checkNotNullParameter(clickListener, "clickListener");
          ItemSampleTuningBinding binding = sampleViewHolder.binding;
          View root = (ConstraintLayout) binding.root;
          boolean enabled = sample.ready;
          // A sample that is not ready is disabled and drawn at 40% opacity; ready samples are
          // fully opaque.
          root.setEnabled(enabled);
          ((ConstraintLayout) binding.root).setAlpha(enabled ? 1.0F : 0.4F);
          View activatedRoot = (ConstraintLayout) binding.root;
          boolean inProgress = sample.started;
          // The started flag drives both the activated state and the progress bar visibility
          // below.
          activatedRoot.setActivated(inProgress);
          int visible = 0;
          boolean completed = sample.hasPhrase;
          // A row is tappable only while ready and without a phrase. Otherwise the listener is
          // cleared, so a recycled holder keeps no handler from an earlier item.
          if (!completed && enabled) {
            ((ConstraintLayout) binding.root).setOnClickListener(new SampleClickHandler(clickListener, sample, 0));
          } else {
            ((ConstraintLayout) binding.root).setOnClickListener(null);
          }
          View progress = binding.progress;
          Intrinsics.checkNotNullExpressionValue(progress, "binding.progress");
          // 0 is View.VISIBLE and 8 is View.GONE, so a sample that has not started shows no bar
          // and leaves no gap.
          progress.setVisibility(inProgress ? 0 : 8);
          ((TextView) binding.title)
              .setText(((ConstraintLayout) binding.root).getContext()
              .getString(R.string.tuning_sample_title, Integer.valueOf(sample.id + 1)));
          // The title above shows sample.id + 1, so id 0 reads as sample 1. The result image, like
          // the clear button, appears only once hasPhrase is true.
          View resultImg = binding.resultImg;
          Intrinsics.checkNotNullExpressionValue(resultImg, "binding.resultImg");
          resultImg.setVisibility(completed ? 0 : 8);
          View clearBtn = binding.clearBtn;
          Intrinsics.checkNotNullExpressionValue(clearBtn, "binding.clearBtn");
          // visible holds 0, View.VISIBLE.
          clearBtn.setVisibility(!completed ? 8 : visible);
          String result = sample.phrase;
          // The clear listener and the result text follow whether phrase is non-null. When it is
          // null, the listener is removed and the no-result string is shown.
          if (result != null) {
            binding.clearBtn.setOnClickListener(new SampleClickHandler(clickListener, sample, 1));
            binding.result.setText(result);
          } else {
            binding.clearBtn.setOnClickListener(null);
            binding.result.setText(R.string.tuning_no_result);
          }
          return;
        }
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    switch (this.kind) {
      case 0:
        {
          Intrinsics.checkNotNullParameter(parent, "parent");
          ItemPhraseBinding binding = ItemPhraseBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
          return new RowViewHolder(binding);
        }
      case 1:
        {
          Intrinsics.checkNotNullParameter(parent, "parent");
          ItemPhraseBinding binding = ItemPhraseBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
          return new ItemViewHolder(binding);
        }
      default:
        {
          Intrinsics.checkNotNullParameter(parent, "parent");
          // attachToRoot is false because RecyclerView attaches item views itself.
          View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sample_tuning, parent, false);
          // Each lookup first stores its id in missingId, so the exception names the first absent
          // view. For example, a layout lacking tuning_clear reports that id.
          int missingId = R.id.tuning_sample_title;
          TextView titleText = (TextView) ViewBindings.findChildViewById(itemView, R.id.tuning_sample_title);
          if (titleText != null) {
            missingId = R.id.tuning_clear;
            ImageView clearButton = (ImageView) ViewBindings.findChildViewById(itemView, R.id.tuning_clear);
            if (clearButton != null) {
              missingId = R.id.tuning_progress;
              LinearProgressIndicator progressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(itemView, R.id.tuning_progress);
              if (progressIndicator != null) {
                missingId = R.id.tuning_result_img;
                ImageView resultImage = (ImageView) ViewBindings.findChildViewById(itemView, R.id.tuning_result_img);
                if (resultImage != null) {
                  missingId = R.id.tuning_result;
                  TextView resultText = (TextView) ViewBindings.findChildViewById(itemView, R.id.tuning_result);
                  if (resultText != null) {
                    ItemSampleTuningBinding sampleBinding = new ItemSampleTuningBinding((ConstraintLayout) itemView, titleText, clearButton, progressIndicator, resultImage, resultText);
                    return new SampleViewHolder(sampleBinding);
                  }
                }
              }
            }
          }
          // Reached only when one of the five required child views is missing from the inflated
          // layout.
          throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
        }
    }
  }

  /**
   * Replaces the contents wholesale. Kinds 0 and 1 report a full change; the sample list reports a
   * change over the rows both lists have, and the rows removed or added after them.
   */
  public final void setItems(List list) {
    ArrayList items = this.items;
    switch (this.kind) {
      case 0:
        {
          Intrinsics.checkNotNullParameter(list, "items");
          items.clear();
          // The caller's elements are copied in, so later edits to that list reach the adapter
          // only through another setItems.
          items.addAll(list);
          notifyDataSetChanged();
          return;
        }
      case 1:
        {
          Intrinsics.checkNotNullParameter(list, "items");
          items.clear();
          items.addAll(list);
          notifyDataSetChanged();
          return;
        }
      default:
        {
          Intrinsics.checkNotNullParameter(list, "samples");
          int oldSize = items.size();
          items.clear();
          items.addAll(list);
          // With old size 5 and new size 3, rows 0–2 change and two rows are removed from position
          // 3. With old 3 and new 5, rows 0–2 change and two are inserted at 3. Equal sizes insert
          // an empty range.
          notifyItemRangeChanged(0, Math.min(oldSize, list.size()));
          if (oldSize > list.size()) {
            notifyItemRangeRemoved(list.size(), oldSize - list.size());
          } else {
            notifyItemRangeInserted(oldSize, list.size() - oldSize);
          }
          return;
        }
    }
  }
}
