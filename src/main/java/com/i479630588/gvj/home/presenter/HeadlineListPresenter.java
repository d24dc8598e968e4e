/*
 * Loads one page of headlines for a tab. The tab is chosen by headerType: -2 filters by the uid
 * from AppUtils.getUid(), -1 sends status 1, and any other value is used as the category id. The
 * page goes back to the view together with the requested page number and a last-page flag.
 */
package com.i479630588.gvj.home.presenter;

import com.i479630588.gvj.api.ApiListResponse;
import com.i479630588.gvj.api.RxSchedulers;
import com.i479630588.gvj.bean.HeadlinesBean;
import com.i479630588.gvj.utils.AppUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class HeadlineListPresenter extends HeadlineListContract.Presenter {

    public HeadlineListPresenter(HeadlineListContract.View view, HeadlineListModel model) {
        super(view, model);
    }

    @Override
    public void getHeadlineList(int page, int headerType) {
        Observable<ApiListResponse<List<HeadlinesBean>>> observable;
        // Each case leaves the other two filters null. For example, headerType 5 requests category
        // 5 with no status and no uid.
        switch (headerType){
            case -2:
                observable = getModel()
                        .getHeadlineList(page,null,AppUtils.getUid(),null);
                break;
            case -1:
                observable = getModel()
                        .getHeadlineList(page,1,null,null);
                break;
            default:
                observable = getModel()
                        .getHeadlineList(page,null,null,headerType);
                break;
        }
        observable
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiListResponse<List<HeadlinesBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiListResponse<List<HeadlinesBean>> response) {
                        if(response.isSuccess()){
                            // isLastPage is true when last_page is less than or equal to page. For
                            // example, page 4 with last_page 4 is true, and page 1 with last_page
                            // 4 is false.
                            getView().setHeadlineList(response.getData().getData(),page,response.getData().getLast_page() <= page);
                        }else {
                            getView().onFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
