/*
 * Declares the app's HTTP endpoints as a Retrofit service interface in which every method returns
 * an RxJava Observable of the decoded reply. Single objects and plain lists arrive wrapped in
 * ApiResponse, while paged lists arrive in ApiListResponse with the page number supplied by the
 * caller. GET methods send their arguments as query parameters, and POST methods are form-encoded
 * and send them as fields. The three collection-history methods share one path and differ only in
 * the type argument sent and the element class the reply is decoded into, so the caller must pass
 * the type that matches the method it calls.
 */
package com.i479630588.gvj.api;

import com.i479630588.gvj.BuildConfig;
import com.i479630588.gvj.bean.BusinessBean;
import com.i479630588.gvj.bean.CheckUserInGroupBean;
import com.i479630588.gvj.bean.ClassroomBean;
import com.i479630588.gvj.bean.CollectClassroomBean;
import com.i479630588.gvj.bean.CollectHeadlineBean;
import com.i479630588.gvj.bean.CollectParkBean;
import com.i479630588.gvj.bean.CommentResponseBean;
import com.i479630588.gvj.bean.GroupChatListResponse;
import com.i479630588.gvj.bean.GroupInfoResponse;
import com.i479630588.gvj.bean.GroupNotJoinUserInfo;
import com.i479630588.gvj.bean.HeadlineDetailsBean;
import com.i479630588.gvj.bean.HeadlinesBean;
import com.i479630588.gvj.bean.IDBean;
import com.i479630588.gvj.bean.InitChatBean;
import com.i479630588.gvj.bean.KindBean;
import com.i479630588.gvj.bean.ParkBean;
import com.i479630588.gvj.bean.ParkDetailsBean;
import com.i479630588.gvj.bean.RongTokenBean;
import com.i479630588.gvj.bean.ServiceBean;
import com.i479630588.gvj.bean.ServiceDetailsBean;
import com.i479630588.gvj.bean.ShareBean;
import com.i479630588.gvj.bean.UserInfoBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiRequest {

    /**
     * Base address for the relative paths below. Most paths start with a slash and resolve from
     * the host root, whereas the path in getInitChat has none and resolves against the base URL's
     * own path. Both land on the same address only while HOST has no path segment, which holds for
     * the current value. If HOST gains a path, getInitChat will move differently from every other
     * endpoint, and Retrofit also requires such a base URL to end with a slash.
     */
    String HOST = BuildConfig.HOST_URL;

    /*获取token信息*/
    @GET("/api/user_chat/get_chat_token")
    Observable<ApiResponse<RongTokenBean>> getRongCloudToken();

    /*判断是否先谈判*/
    @GET("api/user_chat/is_first_cooperate")
    Observable<ApiResponse<InitChatBean>> getInitChat(@Query("sj_id") String id);

    /*分类列表*/
    @GET("/api/consult_list/get_kind")
    Observable<ApiResponse<List<KindBean>>> getKindList();

    /*云课堂列表*/
    @GET("/api/cloud_classroom/classroom_list")
    Observable<ApiListResponse<List<ClassroomBean>>> getCloudClassroomList(@Query("page") int page, @Query("uid") Integer kind);

    /*云课堂详情*/
    @GET("/api/cloud_classroom/classroom_detail")
    Observable<ApiResponse<ClassroomBean>> getCloudClassroomDetails(@Query("id") int id);

    /*园区信息列表*/
    @GET("/api/parks/park_list")
    Observable<ApiListResponse<List<ParkBean>>> getParkList(@Query("page") int page);

    /*服务列表*/
    @GET("/api/service_list/service_list")
    Observable<ApiListResponse<List<ServiceBean>>> getServiceList(@Query("page") int page, @Query("type") int type);

    /*资讯列表*/
    @GET("/api/consult_list/consult_list")
    Observable<ApiListResponse<List<HeadlinesBean>>> getHeadlineList(@Query("page") int page, @Query("recommend") Integer recommend, @Query("uid") Integer uid, @Query("kind") Integer kindId);

    /*获取用户信息*/
    @GET("/api/user/getUserMessage")
    Observable<ApiResponse<UserInfoBean>> getUserInfo(@Query("uid") String uid);

    /*添加咨询评论*/
    @FormUrlEncoded
    @POST("/api/consult_list/user_comments_consult")
    Observable<ApiResponse<Void>> sendComment(@Field("tid") int tid, @Field("content") String content, @Field("pid") Integer pid, @Field("to_user_id") Integer to_id);

    /*延伸阅读列表*/
    @GET("/api/consult_list/random_consult")
    Observable<ApiResponse<List<HeadlinesBean>>> getExtendReadList(@Query("id") int id);

    /*资讯-详情*/
    @GET("/api/consult_list/consult_detail")
    Observable<ApiResponse<HeadlineDetailsBean>> getHeadlineDetails(@Query("id") int id);

    /*随机商机列表*/
    @GET("/api/consult_list/random_opportunity")
    Observable<ApiResponse<List<BusinessBean>>> getRandomBusinessList(@Query("id") int id);

    /*添加_收藏*/
    @FormUrlEncoded
    @POST("/api/user_info/addCollect")
    Observable<ApiResponse<Void>> addCollect(@Field("collect_id") int id, @Field("collect_type") String type);

    /*园区信息-详情*/
    @GET("/api/parks/park_detail")
    Observable<ApiResponse<ParkDetailsBean>> getParkDetails(@Query("id") int id);

    /*获取服务图片*/
    @GET("/api/service_list/get_service_logo")
    Observable<ApiResponse<String>> getEnterpriseServiceImage();

    /*商家服务-详情*/
    @GET("/api/service_list/service_detail")
    Observable<ApiResponse<ServiceDetailsBean>> getEnterpriseServiceDetails(@Query("id") int id);

    /*商家服务预约*/
    @FormUrlEncoded
    @POST("/api/service_list/service_appointment")
    Observable<ApiResponse<Void>> submitServiceSub(@Field("id") int id, @Field("username") String name, @Field("userphone") String phone);

    /*取消_收藏*/
    @FormUrlEncoded
    @POST("/api/user_info/cancelCollect")
    Observable<ApiResponse<Void>> cancelCollect(@Field("collect_id") int id, @Field("collect_type") String type);

    /*课堂_收藏记录*/
    @GET("/api/user/user_collect_list")
    Observable<ApiListResponse<List<CollectClassroomBean>>> getCollectionClassroom(@Query("type") String type, @Query("page") int page);

    /*资讯_收藏记录*/
    @GET("/api/user/user_collect_list")
    Observable<ApiListResponse<List<CollectHeadlineBean>>> getCollectionHeadline(@Query("type") String type, @Query("page") int page);

    /*园区_收藏记录*/
    @GET("/api/user/user_collect_list")
    Observable<ApiListResponse<List<CollectParkBean>>> getCollectionPark(@Query("type") String type, @Query("page") int page);

    /*添加_点赞*/
    @FormUrlEncoded
    @POST("/api/user_info/addLike")
    Observable<ApiResponse<Void>> addPraise(@Field("like_id") int id, @Field("like_type") String type);

    /*取消_点赞*/
    @FormUrlEncoded
    @POST("/api/user_info/cancelLike")
    Observable<ApiResponse<Void>> cancelPraise(@Field("like_id") int id, @Field("like_type") String type);

    /*获取评论列表*/
    @GET("/api/consult_list/comments_list")
    Observable<ApiResponse<CommentResponseBean>> getCommentList(@Query("page") int page, @Query("tid") int column_id);

    /*获取分享信息*/
    @FormUrlEncoded
    @POST("/api/share/get_share_data")
    Observable<ApiResponse<ShareBean>> getShareInfo(@Field("id") int id, @Field("type") String type);

    /*判断当前用户是否在群里*/
    @FormUrlEncoded
    @POST("/api/group_chat/check_user_group")
    Observable<ApiResponse<CheckUserInGroupBean>> checkUserInGroup(@Field("gc_id") String groupId);

    /*添加成员*/
    @FormUrlEncoded
    @POST("/api/group_chat/chat_join")
    Observable<ApiResponse> addPeopleToGroup(@Field("gc_id") String groupId, @Field("u_id") String userId);

    /*退出群聊*/
    @FormUrlEncoded
    @POST("/api/group_chat/user_exit_chat")
    Observable<ApiResponse> quitGroup(@Field("gc_id") String groupId);

    /*群聊移除*/
    @FormUrlEncoded
    @POST("/api/group_chat/kicking")
    Observable<ApiResponse> deletePeopleFromGroup(@Field("gc_id") String groupId, @Field("u_id") String userId);

    /*修改群名称*/
    @FormUrlEncoded
    @POST("/api/group_chat/update_chat_name")
    Observable<ApiResponse> modifyGroupName(@Field("gc_id") String groupId, @Field("chat_name") String newName);

    /*创建群聊*/
    @FormUrlEncoded
    @POST("/api/group_chat/createGroupChat")
    Observable<ApiResponse<IDBean>> createGroup(@Field("user_id") String id);

    /*获取群列表*/
    @GET("/api/group_chat/get_user_group")
    Observable<ApiResponse<GroupChatListResponse>> getGroupList();

    /*获取群信息*/
    @FormUrlEncoded
    @POST("/api/group_chat/get_group_info")
    Observable<ApiResponse<GroupInfoResponse>> getGroupInfo(@Field("gc_id") String id);

    /*获取群名称*/
    @FormUrlEncoded
    @POST("/api/group_chat/get_group_detail")
    Observable<ApiResponse<GroupInfoResponse>> getGroupName(@Field("gc_id") String id);

    /*获取非群成员*/
    @FormUrlEncoded
    @POST("/api/group_chat/not_join_group_user")
    Observable<ApiListResponse<List<GroupNotJoinUserInfo>>> getNotJoinFriendList(@Field("gc_id") String id, @Field("page") int page);

    /*获取所有好友*/
    @FormUrlEncoded
    @POST("/api/social/user_friend")
    Observable<ApiListResponse<List<GroupNotJoinUserInfo>>> getAllFriends(@Field("page") int page);
}
