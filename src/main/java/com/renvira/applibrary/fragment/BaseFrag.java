/*
 * Gives fragments a shared way to bind a toolbar and an empty-state view from their layout, and
 * turns toolbar taps into hooks that subclasses override. A subclass calls one of the initToolbar
 * variants from its view setup. Each variant looks up views by fixed ids, inflates the menu from
 * getMenuId when it is positive, and routes menu taps to OnMenuItemClickListener, back or left
 * taps to OnNavigationClickListener and right-side taps to OnToolbarRightClickListener. The views
 * found are kept in public fields that setTitle, setToolbarVisible, setToolbarGone and the
 * empty-view helpers use later, so those helpers need the matching init method to have run first.
 */
package com.renvira.applibrary.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.renvira.applibrary.R;

public abstract class BaseFrag extends Fragment implements Toolbar.OnMenuItemClickListener, View.OnClickListener {


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public Toolbar mToolbar;
    public TextView mToolbarTitle;
    public ImageView mToolbarLeft;
    public ImageView mToolbarRight;
    public TextView mToolbarTimeTv;

    public void initToolbar(View view) {
        initToolbar(view, false);
    }

    public void initToolbar(View view, boolean hasBackIndicator) {

        // Any of these views may be absent from the layout; each later step is guarded, so a
        // missing toolbar leaves the fields null instead of throwing.
        mToolbar = view.findViewById(R.id.toolbar);
        mToolbarTitle = view.findViewById(R.id.toolbar_title);

        if (mToolbar != null) {
            // The built-in title is cleared so that only the separate toolbar_title view shows the
            // text set through setTitle.
            mToolbar.setTitle("");
            int menuId = getMenuId();
            // Zero or a negative id means no menu, matching the default getMenuId.
            if (menuId > 0) {
                mToolbar.inflateMenu(menuId);
            }
            mToolbar.setOnMenuItemClickListener(this);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OnNavigationClickListener(view);
                }
            });
            // Navigation clicks are still wired, but with the icon removed there is nothing
            // visible to tap.
            if (!hasBackIndicator) {
                mToolbar.setNavigationIcon(null);
            }
        }

    }


    /**
     * Unlike initToolbar, this variant uses its own left and right image views and sets no
     * navigation listener on the Toolbar; an icon of 0 keeps whatever image the layout already
     * has.
     */
    public void initToolbarWhiteBothBtn(View view, int leftIcon, int rightIcon) {
        mToolbar = view.findViewById(R.id.toolbar);
        mToolbarTitle = view.findViewById(R.id.toolbar_title);
        mToolbarLeft = view.findViewById(R.id.toolbar_left);
        mToolbarRight = view.findViewById(R.id.toolbar_right);

        if (mToolbar != null) {
            mToolbar.setTitle("");
            int menuId = getMenuId();
            if (menuId > 0) {
                mToolbar.inflateMenu(menuId);
            }
            mToolbar.setOnMenuItemClickListener(this);
        }

        if (mToolbarLeft != null) {
            if (leftIcon > 0) {
                mToolbarLeft.setImageResource(leftIcon);
            }
            mToolbarLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Left taps pass null rather than the view, so overrides must not rely on the
                    // argument.
                    OnNavigationClickListener(null);
                }
            });
        }

        if (mToolbarRight != null) {
            if (rightIcon > 0) {
                mToolbarRight.setImageResource(rightIcon);
            }
            mToolbarRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OnToolbarRightClickListener(null);
                }
            });
        }
    }


    /**
     * Works like the two-button variant, but the right action is the time_tv text view; an empty
     * timeStr keeps the layout's existing text.
     */
    public void initToolbarWhiteRightTimeTv(View view, int leftIcon, String timeStr) {
        mToolbar = view.findViewById(R.id.toolbar);
        mToolbarTitle = view.findViewById(R.id.toolbar_title);
        mToolbarLeft = view.findViewById(R.id.toolbar_left);
        mToolbarTimeTv = view.findViewById(R.id.time_tv);

        if (mToolbar != null) {
            mToolbar.setTitle("");
            int menuId = getMenuId();
            if (menuId > 0) {
                mToolbar.inflateMenu(menuId);
            }
            mToolbar.setOnMenuItemClickListener(this);
        }

        if (mToolbarLeft != null) {
            if (leftIcon > 0) {
                mToolbarLeft.setImageResource(leftIcon);
            }
            mToolbarLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OnNavigationClickListener(null);
                }
            });
        }

        if (mToolbarTimeTv != null) {
            if (!TextUtils.isEmpty(timeStr)) {
                mToolbarTimeTv.setText(timeStr);
            }
            mToolbarTimeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OnToolbarRightClickListener(null);
                }
            });
        }
    }


    /**
     * Empty by default; subclasses override it to handle the right-side button or the time text.
     */
    protected void OnToolbarRightClickListener(View rightIcon) {

    }


    /**
     * There is no null check here, so initToolbar or one of its variants must have found a toolbar
     * first; setToolbarGone is the guarded alternative for hiding.
     */
    public void setToolbarVisible(boolean visible) {
        if (visible) {
            mToolbar.setVisibility(View.VISIBLE);
        } else {
            mToolbar.setVisibility(View.GONE);
        }
    }

    public void setTitle(String title) {
        if (mToolbarTitle != null) {
            mToolbarTitle.setText(title);
        }
    }

    public void setToolbarGone() {
        if (mToolbar != null) {
            mToolbar.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Bridges the Toolbar callback to the hook, so subclasses only override
        // OnMenuItemClickListener.
        return OnMenuItemClickListener(item);
    }

    /**
     * 点击Menu菜单回调
     *
     * @param item
     * @return 返回true消耗点击事件，不再处理点击事件
     */
    public boolean OnMenuItemClickListener(MenuItem item) {
        return false;
    }

    /**
     * 返回菜单Menu
     *
     * @return 返回0表示不添加菜单项
     */
    public int getMenuId() {
        return 0;
    }

    /**
     * 导航按钮点击事件
     */
    public void OnNavigationClickListener(View v) {

    }

    //----- empty view -----
    public View mEmptyView;
    /**
     * Both stay null until initEmptyView runs against a layout containing layout_empty and
     * empty_tv.
     */
    public TextView mEmptyTv;

    public void initEmptyView(View rootView) {
        mEmptyView = rootView.findViewById(com.renvira.applibrary.R.id.layout_empty);
        mEmptyTv = rootView.findViewById(com.renvira.applibrary.R.id.empty_tv);
    }

    public void setEmptyMsg(String s) {
        // isAdded prevents updating the text once the fragment is no longer attached to its
        // activity.
        if (mEmptyTv != null && isAdded()) {
            mEmptyTv.setText(s);
        }
    }

    public void setEmptyMsg(int resid) {
        // The id is resolved through getResources before the isAdded check in the String overload
        // runs, so this overload needs the fragment to be attached.
        setEmptyMsg(getResources().getString(resid));
    }

    @Override
    public void onClick(View v) {


    }
}
