/*
 * Shows enterprise services as a two-column grid under a header image. The base list activity
 * calls getData for each page and the presenter returns rows through setServiceList. onCreate
 * separately asks for the header image, which arrives in setImage.
 */
package com.i479630588.gvj.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.i479630588.gvj.R;
import com.i479630588.gvj.base.BaseListActivity;
import com.i479630588.gvj.bean.ServiceBean;
import com.i479630588.gvj.home.adapter.EnterpriseServiceAdapter;
import com.i479630588.gvj.home.presenter.EnterpriseServiceContract;
import com.i479630588.gvj.home.presenter.EnterpriseServiceModel;
import com.i479630588.gvj.home.presenter.EnterpriseServicePresenter;
import com.i479630588.gvj.utils.GlideUtils;

import java.util.List;

//            企业服务
public class EnterpriseServiceActivity extends BaseListActivity<EnterpriseServiceContract.Presenter>
        implements EnterpriseServiceContract.View {

    /**
     * Set only when generateHeaderView builds the header; setImage needs it assigned before the
     * image arrives.
     */
    private ImageView ivBg;           // 背景图片

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("企业服务");
        // Fetched once per creation, apart from the paged list, so a list reload through getData
        // does not request the header image again.
        mPresenter.getImage();
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new EnterpriseServiceAdapter();
    }

    @Override
    protected void getData(int page) {
        // The page comes from the base list's paging and is passed unchanged to the presenter.
        mPresenter.getServiceList(page);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(this, 2);
    }

    @Override
    protected View generateHeaderView() {
        View headerView = View.inflate(this, R.layout.layout_enterprise_service_header, null);
        ivBg = headerView.findViewById(R.id.ivBg);
        return headerView;
    }

    @Override
    protected EnterpriseServiceContract.Presenter createPresenter() {
        return new EnterpriseServicePresenter(this, new EnterpriseServiceModel());
    }

    @Override
    public void setServiceList(List<ServiceBean> list, int page, boolean isLastPage) {
        setData(list, page, isLastPage);
    }

    @Override
    public void setImage(String image) {
        // The image is drawn with corners rounded by the dp5 dimension.
        GlideUtils.loadRadiusImage(this, image, ivBg, R.dimen.dp5);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_enterprise_service;
    }

}
