/*
 * Declares the user-centre calls: profile and messages, identity and bank details, image uploads,
 * deposit and withdrawal, and contact data. It also has two calls outside the Result format. Form
 * POSTs send @Field values in the body and GETs send @Query values in the URL; in both, a null
 * argument is left out of the request. The five upload calls are multipart, turning each map key
 * into a part name, with the RequestBody supplying content and content type. getServiceUrl carries
 * the static header baseUrl: WEB. Every reply is parsed as Result except downloadImg and
 * getBankBranchList.
 */
package com.pelberen.datasource.http;

import com.pelberen.entity.BankBranchResult;
import com.pelberen.entity.CsNumbers;
import com.pelberen.entity.CustomerServiceLink;
import com.pelberen.entity.EncryptService;
import com.pelberen.entity.MoneySetting;
import com.pelberen.entity.Msg;
import com.pelberen.entity.Payment;
import com.pelberen.entity.Result;
import com.pelberen.entity.SysMsg;
import com.pelberen.entity.UploadResult;
import com.pelberen.entity.UserInfo;
import com.pelberen.entity.WithdrawConfig;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * getUserInfo posts with no parameters, so its body is empty. getPayments has platform=2 fixed in
 * its path, so that parameter goes out on every call. findMessages2 takes pageSize before
 * currentPage, and swapping the two ints still compiles: (1, 20) asks for page 20 with one message
 * per page. identify posts to /tw/user/v2/realname using the keys idNum and image, which differ
 * from the H5AppHttpService version.
 */
public interface UserHttpService {
    /**
     * 查询用户详情
     */
    @POST("/tw/user/findUserDetail")
    Flowable<Result<UserInfo>> getUserInfo();

    /**
     * 添加补签
     */
    @GET("/tw/user/addExtraAttend")
    Flowable<Result<Integer>> addExtraAttend();

    /**
     * 身份证认证
     * @param image 手持身份证
     */
    @FormUrlEncoded
    @POST("/tw/user/v2/realname")
    Flowable<Result> identify(@Field("realName") String realName
            , @Field("idNum") String idNum
            , @Field("idFrontImg") String idFrontImg
            , @Field("idBehindImg") String idBehindImg
            , @Field("email") String email
            , @Field("image") String image);

    /**
     * 上传头像
     * @param parts 数据集合
     */
    @Multipart
    @POST("/tw/user/avatar/upload-full")
    Flowable<Result> uploadAvatar(@PartMap Map<String, RequestBody> parts);

    /**
     * 上传身份证正面
     * @param parts 数据集合
     */
    @Multipart
    @POST("/tw/user/upload-img/idcard-front/upload-full")
    Flowable<Result<UploadResult>> uploadIdCardFront(@PartMap Map<String, RequestBody> parts);

    /**
     * 上传身份证反面
     * @param parts 数据集合
     */
    @Multipart
    @POST("/tw/user/upload-img/idcard-behind/upload-full")
    Flowable<Result<UploadResult>> uploadIdCardBehind(@PartMap Map<String, RequestBody> parts);

    /**
     * 上传手持身份证
     * @param parts 数据集合
     */
    @Multipart
    @POST("/tw/user/upload-img/idcard-hand/upload-full")
    Flowable<Result<UploadResult>> uploadIdCardWithMan(@PartMap Map<String, RequestBody> parts);

    /**
     * 上传银行卡正面
     * @param parts 数据集合
     */
    @Multipart
    @POST("/tw/user/upload-img/bankcard-front/upload-full")
    Flowable<Result<UploadResult>> uploadBankCard(@PartMap Map<String, RequestBody> parts);

    /**
     * 更新昵称
     */
    @FormUrlEncoded
    @POST("/tw/user/update-nickname")
    Flowable<Result> updateNickname(@Field("nickname") String name);

    /**
     * 更新邮箱
     */
    @FormUrlEncoded
    @POST("/tw/user/email/update")
    Flowable<Result<String>> updateEmail(@Field("email") String email);

    /**
     * 获取URL加密串
     */
    @GET("/tw/user/encrypt")
    Flowable<Result<EncryptService>> encrypt();

    /**
     * 修改银行卡
     */
    @FormUrlEncoded
    @POST("/tw/user/updateBankInfo")
    Flowable<Result<Object>> updateBankCard(@Field("accountNo") String accountNo
            , @Field("bankBranch") String bankBranch
            , @Field("bankAddress") String bankAddress
            , @Field("bankImg") String bankImg);

    /**
     * 查询系统消息
     * 使用findMessages2替代
     */
    @GET("/tw/user/findMessages")
    Flowable<Result<List<Msg>>> findMessages(@Query("msgType") String msgType); //0:公告、1: 消息


    /**
     * 查询系统消息,分页
     * @param msgType 消息类型： 0：公告，不传参时默认查询公告。
     * @param pageSize 一页的大小
     * @param currentPage 当前页数（>=1的数字）
     */
    @GET("/tw/user/findMessages2")
    Flowable<Result<SysMsg>> findMessages2(@Query("pageSize") int pageSize
            , @Query("currentPage") int currentPage
            , @Query("msgType") String msgType);

    /**
     * 根据id查询系统消息
     * @param id 消息id
     */
    @GET("/tw/user/findMessage")
    Flowable<Result<Msg>> findMessagesDetail(@Query("msgId") String id);

    /**
     * 标记消息为已读
     */
    @FormUrlEncoded
    @POST("/tw/user/updateHit")
    Flowable<Result<String>> msgHit(@Field("msgId") String msgId);

    /**
     * 获取在线客服号码
     */
    @GET("/tw/user/contact-us")
    Flowable<Result<CsNumbers>> getCsNumbers();

    /**
     * 获取充值金额设置
     */
    @GET("/tw/api/getPayMoneySetting")
    Flowable<Result<List<MoneySetting>>> getPayMoneySetting();

    /**
     * 查询充值通道，包含账单信息
     */
    @GET("/funds/deposit/get-payments?platform=2")
    Flowable<Result<List<Payment>>> getPayments();

    /**
     * 发起充值
     * @param accountNumber 账号编号
     * @param payType 入金类型
     * @param amount 入金金额
     * @param requestSource 发起请求来源
     */
    @FormUrlEncoded
    @POST("/funds/deposit/apply")
    Flowable<Result<String>> depositApply(@Field("accountNumber") String accountNumber
            , @Field("payType") String payType, @Field("amount") String amount
            , @Field("requestSource") String requestSource);

    /**
     * 获取出金配置
     */
    @GET("/funds/withdraw/get-config")
    Flowable<Result<WithdrawConfig>> getWithdrawConfig();

    /**
     * 请求出金
     */
    @FormUrlEncoded
    @POST("/funds/withdraw/apply")
    Flowable<Result<String>> withdrawApply(@Field("accountNumber") String accountNumber
            , @Field("amount") String amount
            , @Field("requestSource") String requestSource);

    /**
     * 取消请求
     */
    @FormUrlEncoded
    @POST("/funds/withdraw/cancel")
    Flowable<Result<String>> withdrawCancel(@Field("agentOrderNo") String agentOrderNo);

    /**
     * 获取客服网站地址
     */
    @Headers("baseUrl:WEB")
    @GET("/api/getCustomerServiceLink")
    Flowable<Result<CustomerServiceLink>> getServiceUrl();

    @GET
    Flowable<ResponseBody> downloadImg(@Url String url);

    @GET("https://api.map.baidu.com/place/v2/search")
    Flowable<BankBranchResult> getBankBranchList(@Query("query") String query
            , @Query("tag") String tag
            , @Query("region") String region
            , @Query("output") String output
            , @Query("ak") String ak);
}
