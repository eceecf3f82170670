/*
 * Binds the item_search layout to a typed holder whose only child reference is the ShapeText with
 * id st_tag. Callers either inflate the layout through an inflate method or pass an already
 * inflated view to bind. Both routes end in bind, which looks the child up once and keeps it in a
 * final field.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrera.view.ShapeText;
import com.talrera.voicebroadcast.R;

public final class ItemSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ShapeText stTag;

  private ItemSearchBinding(@NonNull ConstraintLayout root, @NonNull ShapeText stTag) {
    this.root = root;
    this.stTag = stTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed but attachment is off, so the root gets layout parameters from the
   * parent; it is then added by hand only when attachToParent is true.
   */
  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBinding bind(@NonNull View rootView) {
    // Records the id of the first missing view for the error message.
    int id;
    // Leaving this block with break skips the return and falls through to the exception below.
    missingId: {
      ShapeText stTag = rootView.findViewById(R.id.st_tag);
      if (stTag == null) {
        id = R.id.st_tag;
        break missingId;
      }

      return new ItemSearchBinding((ConstraintLayout) rootView, stTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
