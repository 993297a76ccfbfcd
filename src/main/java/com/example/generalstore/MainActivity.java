/*
 * Main screen that hosts four tab fragments (home, category, cart, user centre) in one container
 * and switches between them with a bottom bar. initWidget builds the bar and the first fragment
 * transaction, then asks for runtime permissions; each tab selection runs showFragment, which
 * shows the new tab's fragment, hides the previous one and sets the status bar color. Fragments
 * are tagged with their class names so a recreated activity finds and reuses the ones already held
 * by the fragment manager. A second back press within two seconds finishes the activity and ends
 * the process.
 */
package com.example.generalstore;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.example.generalstore.app.BaseActivity;
import com.example.generalstore.fragment.CategoryFragment;
import com.example.generalstore.fragment.HomeFragment;
import com.example.generalstore.fragment.ShoppingCartFragment;
import com.example.generalstore.fragment.UserCenterFragment;
import com.example.generalstore.widget.bottombar.BottomBar2;
import com.example.generalstore.widget.bottombar.BottomBarTab;
import com.githang.statusbar.StatusBarCompat;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class MainActivity extends BaseActivity {

    private double firstTime = 0;

    @BindView(R.id.bottom_bar)
    public BottomBar2 mBottomBar;
    @BindView(R.id.fragment_contain)
    FrameLayout container;

    /**
     * ft is replaced with a new transaction before each commit, since a committed transaction
     * cannot be used again.
     */
    public FragmentManager fragmentManager;
    public FragmentTransaction ft;
    public Fragment[] fragments = new Fragment[4];

    /**
     * Null until found by tag or created; the cart and user centre fragments are created only when
     * their tab first takes part in a switch.
     */
    public HomeFragment homeFragment;
    public CategoryFragment categoryFragment;
    public ShoppingCartFragment shoppingCartFragment;
    public UserCenterFragment userCenterFragment;

    private BottomBarTab homeTab, categoryTab, cartTab, selfTab;

    private Context mContext;

    @Override
    protected void initWidget() {
        super.initWidget();
        mContext = this;
        initBottomBar();
        requestPermissions();
    }

    private void initBottomBar() {
        fragmentManager = getSupportFragmentManager();
        ft = fragmentManager.beginTransaction();
        homeTab = new BottomBarTab(mContext, R.drawable.home_unselect, "首页");

        categoryTab = new BottomBarTab(mContext, R.drawable.category_unselect, "商品分类");

        cartTab = new BottomBarTab(mContext, R.drawable.shop_unselect, "购物车");

        selfTab = new BottomBarTab(mContext, R.drawable.user_unselect, "个人中心");

        // The order of addItem sets the positions passed to showFragment: 0 home, 1 category, 2
        // cart, 3 user centre.
        mBottomBar.addItem(homeTab).
                addItem(categoryTab).
                addItem(cartTab).
                addItem(selfTab);

        mBottomBar.setOnTabSelectedListener(new BottomBar2.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                // Both the new and the previous position are passed so one transaction can show
                // one fragment and hide the other.
                showFragment(position, prePosition);
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });
        // Looking up by tag first keeps fragments the system restored after recreation from being
        // added a second time on top of them.
        homeFragment = (HomeFragment) fragmentManager.findFragmentByTag(HomeFragment.class.getName());
        categoryFragment = (CategoryFragment) fragmentManager.findFragmentByTag(CategoryFragment.class.getName());
        shoppingCartFragment = (ShoppingCartFragment) fragmentManager.findFragmentByTag(ShoppingCartFragment.class.getName());
        userCenterFragment = (UserCenterFragment) fragmentManager.findFragmentByTag(UserCenterFragment.class.getName());
        // Home and category are added up front, so the first commit shows home and hides category;
        // cart and user centre are hidden only if they were restored.
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
            ft.add(R.id.fragment_contain, homeFragment, homeFragment.getClass().getName());
        }
        if (categoryFragment == null) {
            categoryFragment = new CategoryFragment();
            ft.add(R.id.fragment_contain, categoryFragment, categoryFragment.getClass().getName());
        }
        ft.show(homeFragment);
        ft.hide(categoryFragment);
        if (shoppingCartFragment != null) {
            ft.hide(shoppingCartFragment);
        }
        if (userCenterFragment != null) {
            ft.hide(userCenterFragment);
        }
        // Plain commit is used here during initWidget; later tab switches use
        // commitAllowingStateLoss instead.
        ft.commit();

    }

    private void showFragment(int index, int prePosition) {
        ft = fragmentManager.beginTransaction();
        // Reselecting the current position does nothing and commits no transaction.
        if (index != prePosition) {
            // A fragment already held is shown; a new one is added, and adding it makes it
            // visible.
            if (index == 0) {
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    ft.add(R.id.fragment_contain, homeFragment, homeFragment.getClass().getName());
                } else {
                    ft.show(homeFragment);
                }
                StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
            } else if (index == 1) {
                if (categoryFragment == null) {
                    categoryFragment = new CategoryFragment();
                    ft.add(R.id.fragment_contain, categoryFragment, categoryFragment.getClass().getName());
                } else {
                    ft.show(categoryFragment);
                }
                StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
            } else if (index == 2) {
                if (shoppingCartFragment == null) {
                    shoppingCartFragment = new ShoppingCartFragment();
                    ft.add(R.id.fragment_contain, shoppingCartFragment, shoppingCartFragment.getClass().getName());

                } else {
                    ft.show(shoppingCartFragment);
                }
                StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
            } else if (index == 3) {
                if (userCenterFragment == null) {
                    userCenterFragment = new UserCenterFragment();
                    ft.add(R.id.fragment_contain, userCenterFragment, userCenterFragment.getClass().getName());

                } else {
                    ft.show(userCenterFragment);
                }
                // The user centre tab gets the cicle_red status bar color; the other three tabs
                // use white.
                StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.cicle_red));
            }

            // Hides the fragment of the tab being left; e.g. going from 0 to 2 shows or adds the
            // cart fragment and hides home in the same transaction.
            if (prePosition == 0) {
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    ft.add(R.id.fragment_contain, homeFragment, homeFragment.getClass().getName());
                } else {
                    ft.hide(homeFragment);
                }
            } else if (prePosition == 1) {
                if (categoryFragment == null) {
                    categoryFragment = new CategoryFragment();
                    ft.add(R.id.fragment_contain, categoryFragment, categoryFragment.getClass().getName());

                } else {
                    ft.hide(categoryFragment);
                }
            } else if (prePosition == 2) {
                if (shoppingCartFragment == null) {
                    shoppingCartFragment = new ShoppingCartFragment();
                    ft.add(R.id.fragment_contain, shoppingCartFragment, shoppingCartFragment.getClass().getName());

                } else {
                    ft.hide(shoppingCartFragment);
                }
            } else if (prePosition == 3) {
                if (userCenterFragment == null) {
                    userCenterFragment = new UserCenterFragment();
                    ft.add(R.id.fragment_contain, userCenterFragment, userCenterFragment.getClass().getName());

                } else {
                    ft.hide(userCenterFragment);
                }
            }
            // Lets the commit go through even after the activity state has been saved, where plain
            // commit would throw IllegalStateException.
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * CheckResult is suppressed because the Disposable returned by subscribe is not kept.
     */
    @SuppressLint("CheckResult")
    private void requestPermissions() {
        String[] permissions = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_CALENDAR,
                Manifest.permission.READ_CALL_LOG,
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_SMS,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.SEND_SMS
        };
        // requestEach emits one Permission result per requested name, in turn; none of the
        // branches below act on the outcome.
        new RxPermissions(this).requestEach(permissions).subscribe(permission -> {
            if (permission.granted) {
                // 用户已经同意该权限
            } else if (permission.shouldShowRequestPermissionRationale) {
                // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
            } else {
                // 用户拒绝了该权限，并且选中『不再询问』
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

    }
    /**
     * Time of the last back press that showed the exit hint; 0 means none yet.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){
            // Example: a first press at 10000 ms is more than 2000 ms after 0, so the hint shows
            // and exitTime becomes 10000; a press at 11500 ms is only 1500 ms later, so the
            // activity finishes and System.exit ends the process.
            if((System.currentTimeMillis()-exitTime) > 2000){
                Toast.makeText(MainActivity.this, "再点一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            // Returning true consumes the back key, so the default back handling never runs for
            // it.
            return true;
        }
        // Other keys, and back events that are not key-down, fall through to the default handling.
        return super.onKeyDown(keyCode, event);
    }

}
