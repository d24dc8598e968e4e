/*
 * Declares the comment-sending contract. The presenter posts a comment on an item with optional
 * parent and target user ids, and the view gets the server's message on success.
 */
package com.i479630588.gvj.home.presenter;

import com.i479630588.gvj.base.BasePresenter;
import com.i479630588.gvj.base.BaseView;

public interface SendCommentContract {

    interface View extends BaseView {
        void sendCommentSuccess(String message);
    }

    abstract class Presenter extends BasePresenter<View, SendCommentModel> {

        public Presenter(View view, SendCommentModel model) {
            super(view, model);
        }

        /**
         * parentId and toUserId are boxed Integer values, so callers can pass null for either.
         */
        public abstract void sendComment(int itemId, String content, Integer parentId, Integer toUserId);
    }

}
