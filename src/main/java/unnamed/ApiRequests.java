/*
 * Assembles requests for a shop-seller HTTP API. It holds relative endpoint paths as fields,
 * builds JSON body strings with JsonParams or Gson, and builds HttpParams sets for queries and
 * file uploads. Most builders read the shop id, user code or mobile from
 * UserSession.getCurrentUser(), so callers pass only per-request values, and a current user must
 * exist first. Each builder assigns a fresh object to the shared jsonBody or params field and
 * returns it. Nearly every builder swallows exceptions from its puts and returns whatever keys
 * were added before the failure.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.netease.nim.uikit.api.NimUIKit;
import com.yanzhenjie.album.AlbumFile;
import com.zhouyou.http.model.HttpParams;
import com.syrelia.zjsmerchant.activity.login.UserSession;
import com.syrelia.zjsmerchant.model.CreateInvoiceOrderBean;
import com.syrelia.zjsmerchant.model.CustomersBean;
import com.syrelia.zjsmerchant.model.GroupManagerBean;
import com.syrelia.zjsmerchant.model.NewAdjustmentSheetBean;
import com.syrelia.zjsmerchant.model.NewPurchaseBean;
import com.syrelia.zjsmerchant.model.NewSalesslipBean;
import com.syrelia.zjsmerchant.model.PublishProductBean;
import com.syrelia.zjsmerchant.model.QuoteParamsBean;
import com.syrelia.zjsmerchant.model.ReceivableManagerBean;
import com.syrelia.zjsmerchant.model.StoreMsgBean;
import com.syrelia.zjsmerchant.utils.FileUtils;

import java.io.File;
import java.util.Iterator;
import java.util.List;

/**
 * Endpoint paths are public, non-final instance fields, so callers reach them through getInstance
 * and could reassign them on the one shared object; only the two product list paths are static.
 */
public class ApiRequests {
    /**
     * Paths are relative, with no host and no leading slash; account and verification endpoints
     * come first, and the rest follow the section comments.
     */
    public String createValidateCodeUrl = "codeUtil/createValidateCode";
    public String validateCodeUrl = "codeUtil/validateCode";
    public String loginUrl = "materialUserAccount/login";
    public String sendSmsCodeUrl = "sendSms/sendSmsCode";
    public String validateSmsCodeUrl = "sendSms/validateSmsCode";
    public String registerUrl = "materialUserAccount/register";
    public String bindUrl = "materialUserAccount/bind";
    public String unbindUrl = "materialUserAccount/unbind";
    public String modifyPwdUrl = "materialUserAccount/modifyPwd";
    public String thirdAccountLoginUrl = "materialUserAccount/thirdAccountLogin";
    public String bannerAdvListUrl = "banner/advList";
    public String validateMobileUrl = "materialUserAccount/validateMobile";
    public String queryAppVersionUrl = "appVersion/queryAppVersion";
    public String personalUrl = "materialUserAccount/personal";
    public String modifyUserUrl = "materialUserAccount/modify";
    public String photoUploadUrl = "companyInfo/photoUpload";
    public String shopClassificationListUrl = "shopClassification/list";
    public String checkShopNameUrl = "materialShop/checkShopName";
    public String validateNickNameUrl = "materialUserAccount/validateNickName";
    public String mediaUploadUrl = "upload/mediaUpload";
    public String addShopUrl = "materialShop/add";
    //首页
    public String bannerListUrl = "banner/bannerList";
    public String workbenchUrl = "seller/workbench";
    public String inquiryListUrl = "inquirySheet/inquiryList";
    public String inquiryListByHallUrl = "inquirySheet/listByHall";
    public String inquiryDetailUrl = "inquirySheet/detail";
    public String sendMailUrl = "detailedAccount/sendMail";
    public String sendQuoteMailForSellerUrl = "inquirySheet/sendQuoteMailForSeller";
    public String sendOrderForSellerUrl = "materialOrderSheet/sendOrderForSeller";
    public String sendInquiryMailForSellerUrl = "inquirySheet/sendInquiryMailForSeller";
    public String orderListForAppUrl = "materialOrderSheet/orderListForApp";
    //商品
    public String addProductUrl = "product/add";
    public String updateProductUrl = "product/update";
    public String updateProductStatusUrl = "product/updateByStatus";
    /**
     * These two are static, unlike every other path here, so they can be read as
     * ApiRequests.productListUrl without an instance.
     */
    public static String productListBySearchUrl = "product/listBySearch";
    public static String productListUrl = "product/list";
    public String deleteProductUrl = "product/deleteProd";
    public String productDetailUrl = "product/detail";
    //店铺
    public String queryMyShopUrl = "materialShop/queryMyShop";
    public String selectMaterialByShopIdUrl = "material/selectByShopId";
    public String queryShopContentUrl = "materialShop/queryContent";
    public String updateShopByIdUrl = "materialShop/updateById";
    public String queryNoticeUrl = "shopNotice/queryNoticeByShopId";
    public String updateNoticeUrl = "shopNotice/updateNotice";
    //订单史
    public String historyListUrl = "history/list";
    //投诉
    public String addComplaintUrl = "customerComplaint/addCustomerComplaint";
    //报价详情
    public String commitQuoteInfoUrl = "inquirySheet/commitQuoteInfo";
    public String modifyQuoteInfoUrl = "inquirySheet/modifyQuoteInfo";
    public String sellerReportUrl = "seller/report";
    //订单详情
    public String confirmSheetUrl = "materialOrderSheet/confirmSheet";
    public String modifyPriceUrl = "materialOrderSheet/modifyPrice";
    /**
     * The closeSheet action also exists under the offline order and purchase modules
     * (offlineCloseSheetUrl, closePurchaseSheetUrl), so pick the field that matches the sheet
     * type.
     */
    public String closeSheetUrl = "materialOrderSheet/closeSheet";
    public String solveExceptionUrl = "materialOrderSheet/solveException";
    public String disassociateProductUrl = "materialOrderSheet/disassociateProduct";
    public String relateProductUrl = "materialOrderSheet/relateProduct";
    //评价
    public String addEvaluateUrl = "materialEvaluate/add";
    public String orderDetailUrl = "materialOrderSheet/detail";
    //发票
    public String invoiceDetailUrl = "materialInvoice/invoiceDetail";
    public String offlineInvoiceDetailUrl = "materialInvoiceOffline/invoiceDetail";
    public String resetNeteaseTokenUrl = "materialUserAccount/resetNeteaseToken";
    public String msgCountUrl = "systemMsg/msgCount";
    public String getNewMsgUrl = "systemMsg/getNewMsg";
    public String getJCCMsgUrl = "systemMsg/getJCCMsg";
    public String sellerInquiryListByNeteaseUrl = "inquirySheet/sellerInquiryListByNetease";
    public String orderListByUserCodeAndShopIdUrl = "materialOrderSheet/orderListByUserCodeAndShopId";
    public String qrCodeLoginPcUrl = "materialUserAccount/qrCodeLoginPC";
    public String validateNameByShopIdUrl = "material/validateNameByShopId";
    public String productGroupListUrl = "productGroup/productGroupList";
    //商品管理
    public String classificationOneListUrl = "classification/oneList";
    public String classificationTwoListUrl = "classification/twoList";
    public String classificationThreeListUrl = "classification/threeList";
    public String deleteProductGroupUrl = "productGroup/delete";
    public String attrByClassIdUrl = "classificationAttr/attrByclassId";
    public String updateProductGroupUrl = "productGroup/update";
    public String updateProductBatchByTypeUrl = "product/updateBatchByType";
    public String updateSpecsBatchUrl = "product/updateSpecsBatch";
    //开票
    public String addInvoiceUrl = "materialInvoice/add";
    public String addOfflineInvoiceUrl = "materialInvoiceOffline/add";
    public String invoiceOutStockUrl = "materialInvoice/outStock";
    public String offlineInvoiceOutStockUrl = "materialInvoiceOffline/outStock";
    //销售开单
    public String listForOrderUrl = "product/listForOrder";
    public String offlineOrderListUrl = "materialOrderSheetOffline/orderList";
    public String offlineCloseSheetUrl = "materialOrderSheetOffline/closeSheet";
    /**
     * Holds the same path as sellerCustomerListUrl in the customer/supplier group, so either field
     * reaches sellerCustomer/customerList.
     */
    public String customerListUrl = "sellerCustomer/customerList";
    public String offlineDeleteProductUrl = "materialOrderSheetOffline/deleteProduct";
    public String addOfflineOrderUrl = "materialOrderSheetOffline/add";
    public String updateOfflineOrderUrl = "materialOrderSheetOffline/update";
    //采购开单
    public String addPurchaseSheetUrl = "materialPurchaseSheet/add";
    public String updatePurchaseSheetUrl = "materialPurchaseSheet/update";
    public String offlineOrderDetailUrl = "materialOrderSheetOffline/detail";
    public String purchaseDetailUrl = "materialPurchaseSheet/detail";
    public String purchaseListUrl = "materialPurchaseSheet/purchaseList";
    public String purchaseListForAppUrl = "materialPurchaseSheet/purchaseListForApp";
    //采购订单
    public String purchaseDetailListUrl = "materialPurchaseSheet/detailList";
    public String closePurchaseSheetUrl = "materialPurchaseSheet/closeSheet";
    public String storageSheetUrl = "materialPurchaseSheet/storageSheet";
    //采购单
    public String productSpecsListUrl = "productSpecs/list";
    public String purchaseSheetListUrl = "materialPurchaseSheet/list";
    //发票
    public String invoiceListUrl = "materialInvoice/list";
    //调整
    public String adjustSheetListUrl = "materialAdjustSheet/list";
    public String adjustSheetDetailUrl = "materialAdjustSheet/detail";
    public String cancelAdjustSheetUrl = "materialAdjustSheet/cancelSheet";
    public String addAdjustSheetUrl = "materialAdjustSheet/add";
    //应收账款
    public String receivableListUrl = "materialReceivable/list";
    public String deleteReceivableUrl = "materialReceivable/delete";
    public String receivableCodeListUrl = "materialReceivable/codeList";
    public String addReceivableUrl = "materialReceivable/add";
    public String updateReceivableUrl = "materialReceivable/update";
    //客户/供应商
    public String sellerCustomerListUrl = "sellerCustomer/customerList";
    public String searchCustomerListUrl = "sellerCustomer/searchList";
    public String searchSupplierListUrl = "sellerSupplier/searchList";
    public String supplierListUrl = "sellerSupplier/supplierList";
    public String queryCustomerOrderCodeUrl = "sellerCustomer/queryOrderCodeByShopId";
    public String addCustomerUrl = "sellerCustomer/add";
    public String updateCustomerUrl = "sellerCustomer/updateByIdAndShopId";
    public String addSupplierUrl = "sellerSupplier/add";
    public String updateSupplierUrl = "sellerSupplier/updateByIdAndShopId";
    public String deleteCustomerUrl = "sellerCustomer/deleteByIdAndShopId";
    public String deleteSupplierUrl = "sellerSupplier/deleteByIdAndShopId";
    public String unitListUrl = "unit/list";

    private void init() {

    }

    /**
     * Each JSON builder replaces this with a new JsonParams before putting keys, so no key from an
     * earlier call reaches a new body; the field is shared by every caller of the singleton.
     */
    private JsonParams jsonBody;
    /**
     * Each HttpParams builder assigns a new object here and returns it; parseParamsWithShopId can
     * return this field unchanged when its input fails to parse.
     */
    private HttpParams params;

    /**
     * Sends a password or an SMS code, never both. A non-null verifyPwdCode selects the password
     * key; otherwise verifyCode is put, whatever its value. Example: ("m", null, "4821") gives
     * mobile and verifyCode only.
     */
    public String buildLoginBody(String mobile, String verifyPwdCode, String verifyCode) {
        jsonBody = new JsonParams();
        try {
            jsonBody.put("mobile", mobile);
            if (verifyPwdCode != null)
                jsonBody.put("password", verifyPwdCode);
            else
                jsonBody.put("verifyCode", verifyCode);
        } catch (Exception e) {
        }
        return jsonBody.toString();
    }

    /**
     * source is fixed to the string "1", the same value buildBindBody sends; mobile and password
     * are passed through as given.
     */
    public String buildRegisterBody(String mobile, String password, String verifyCode) {
        jsonBody = new JsonParams();
        try {
            jsonBody.put("mobile", mobile);
            jsonBody.put("password", password);
            jsonBody.put("source", "1");
        } catch (Exception e) {
        }
        return jsonBody.toString();
    }

    /**
     * oldPassword is added only when TextUtils.isEmpty is false, meaning non-null and at least one
     * character; with null or "" the body holds just mobile and the new password.
     */
    public String buildModifyPwdBody(String mobile, String password, String oldPassword) {
        jsonBody = new JsonParams();
        try {
            jsonBody.put("mobile", mobile);
            jsonBody.put("password", password);
            if (!TextUtils.isEmpty(oldPassword))
                jsonBody.put("oldPassword", oldPassword);
        } catch (Exception e) {
        }
        return jsonBody.toString();
    }

    /**
     * Returns a new set holding only the constants type=1 and style=2; no caller input or session
     * data is used.
     */
    public HttpParams styleParams() {
        params = new HttpParams();
        try {
            params.put("type", "1");
            params.put("style", "2");
        } catch (Exception e) {
        }
        return params;
    }

    /**
     * userCode comes from the session, not from an argument. If getCurrentUser() returns null, the
     * NullPointerException is swallowed and an empty body string is returned.
     */
    public String buildProfileBody(String nickName, String headUrl) {
        jsonBody = new JsonParams();
        try {
            jsonBody.put("userCode", UserSession.getCurrentUser().getUserCode());
            jsonBody.put("nickName", nickName);
            jsonBody.put("headUrl", headUrl);
        } catch (Exception e) {
        }
        return jsonBody.toString();
    }

    /**
     * Uses only its arguments and no session data, so it can be built before anyone is logged in.
     */
    public String buildSmsVerifyBody(String mobile, String verifyCode) {
        jsonBody = new JsonParams();
        try {
            jsonBody.put("mobile", mobile);
            jsonBody.put("verifyCode", verifyCode);
        } catch (Exception e) {
        }
        return jsonBody.toString();
    }

    /**
     * Same single mobile key as buildMobileBody, but as an HttpParams set instead of a JSON
     * string.
     */
    public HttpParams mobileParams(String mobile) {
        params = new HttpParams();
        try {
            params.put("mobile", mobile);
        } catch (Exception e) {
        }
        return params;
    }

    /**
     * typeParams and typeOneParams build the same single pair type=1.
     */
    public HttpParams typeParams() {
        params = new HttpParams();
        try {
            params.put("type", "1");
        } catch (Exception e) {
        }
        return params;
    }

    /**
     * Turns a flat JSON object string into parameters. Every value is converted with
     * String.valueOf, so {"start":0,"status":2} becomes start="0" and status="2". The session shop
     * id is then added as shopId.
     */
    public HttpParams parseParamsWithShopId(String jsonStr) {
        JsonParams keyValue = null;
        try {
            // Parsing runs before params is reassigned, so a malformed jsonStr throws
            // JsonException here. The method then returns whatever params held from the previous
            // builder call, or null if no builder has run yet.
            keyValue = new JsonParams(jsonStr);
            params = new HttpParams();
            Iterator iter = keyValue.keys();
            while (iter.hasNext()) {
                String key = (String) iter.next();
                Object value = keyValue.get(key);
                params.put(key, String.valueOf(value));

            }
            // Added after the copied keys. The catch only handles JsonException, so a missing
            // current user makes the NullPointerException reach the caller instead of being
            // swallowed as in the other builders.
            params.put("shopId", String.valueOf(UserSession.getCurrentUser().getShopId()));
        } catch (JsonException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * JSON counterpart of mobileParams; no session data, so it works before login.
     */
    public String buildMobileBody(String mobile) {
        jsonBody = new JsonParams();
        try {
            jsonBody.put("mobile", mobile);
        } catch (Exception e) {
        }
        return jsonBody.toString();
    }

    /**
     * The session shop id goes under the key id here, not shopId, next to the session user code.
     */
    public HttpParams shopIdUserParams() {
        params = new HttpParams();
        try {
            params.put("id", String.valueOf(UserSession.getCurrentUser().getShopId()));
            params.put("userCode", UserSession.getCurrentUser().getUserCode());
        } catch (Exception e) {
        }
        return params;
    }

    /**
     * Pairs the session user code with the third-party openId given by the caller.
     */
    public HttpParams userOpenIdParams(String openId) {
        params = new HttpParams();
        try {
            params.put("userCode", UserSession.getCurrentUser().getUserCode());
            params.put("openId", openId);
        } catch (Exception e) {
        }
        return params;
    }

    /**
     * Single code pair taken from the argument with no session data.
     */
    public HttpParams codeParams(String code) {
        params = new HttpParams();
        try {
            params.put("code", code);
        } catch (Exception e) {
        }
        return params;
    }

    /**
     * shopIdKeyParams, shopIdParams and shopParams each build the same single shopId pair from the
     * session.
     */
    public HttpParams shopIdKeyParams() {
        params = new HttpParams();
        try {
            params.put("shopId", String.valueOf(UserSession.getCurrentUser().getShopId()));
        } catch (Exception e) {
        }
        return params;
    }

    /**
     * month is added only when it is non-empty, so null or "" yields shopId alone.
     */
    public HttpParams shopMonthParams(String month) {
        params = new HttpParams();
        try {
            params.put("shopId", String.valueOf(UserSession.getCurrentUser().getShopId()));
            if(!TextUtils.isEmpty(month)){
                params.put("month", month);
            }
        } catch (Exception e) {
        }
        return params;
    }

    public HttpParams userShopParams() {
        params = new HttpParams();
        try {
            params.put("userCode", UserSession.getCurrentUser().getUserCode());
            params.put("shopId", String.valueOf(UserSession.getCurrentUser().getShopId()));
        } catch (Exception e) {
        }
        return params;
    }

    /**
     * status is passed through unchanged as isPushMsg with putInt, next to the session user code.
     */
    public String buildPushMsgBody(int status) {
        jsonBody = new JsonParams();
        try {
            jsonBody.put("userCode", UserSession.getCurrentUser().getUserCode());
            jsonBody.putInt("isPushMsg", status);
        } catch (Exception e) {
        }
        return jsonBody.toString();
    }

    /**
     * The path is first mapped through FileUtils.toUploadPath, and the resulting File goes under
     * the key file, named after itself. If either step throws, the swallowed exception leaves
     * params holding type only.
     */
    public HttpParams buildUploadParams(String type, String path) {
        params = new HttpParams();
        try {
            params.put("type", type);
            File file = new File(FileUtils.toUploadPath(path));
            params.put("file", file, file.getName(), null);
        } catch (Exception e) {
        }
        return params;
    }

    /**
     * Returns null when the argument is null, and params has already been reassigned by then.
     * Otherwise the argument's value is not sent, because shopId is filled from the session.
     */
    public HttpParams shopIdParamsOrNull(Integer shopId) {
        params = new HttpParams();
        if (shopId == null) {
            return null;
        }
        try {
            params.put("shopId", String.valueOf(UserSession.getCurrentUser().getShopId()));
        } catch (Exception e) {
        }
        return params;
    }

    /**
     * shopId is put as the raw value from getShopId() without String.valueOf, whereas the
     * HttpParams builders always stringify it.
     */
    public String buildShopNameBody(String shopName) {
        jsonBody = new JsonParams();
        try {
            jsonBody.put("shopId", UserSession.getCurrentUser().getShopId());
            jsonBody.put("name", shopName);
        } catch (Exception e) {
        }
        return jsonBody.toString();
    }

    /**
     * userParams and userCodeParams build the same single userCode pair from the session.
     */
    public HttpParams userParams() {
        params = new HttpParams();
        try {
            params.put("userCode", UserSession.getCurrentUser().getUserCode());
        } catch (Exception e) {
        }
        return params;
    }

    /**
     * verifyCode is omitted when empty. isNewUser is stringified into status, so 1 becomes "1",
     * and source is fixed to "1" as in registration.
     */
    public String buildBindBody(String mobile, String openId, String verifyCode, String nickName, String headUrl, int isNewUser) {
        jsonBody = new JsonParams();
        try {
            jsonBody.put("mobile", mobile);
            jsonBody.put("openId", openId);
            if (!TextUtils.isEmpty(verifyCode)) {
                jsonBody.put("verifyCode", verifyCode);
            }
            jsonBody.put("nickName", nickName);
            jsonBody.put("headUrl", headUrl);
            jsonBody.put("status", String.valueOf(isNewUser));
            jsonBody.put("source", "1");
        } catch (Exception e) {
        }
        return jsonBody.toString();
    }

    /**
     * Both values come from the caller; no session data is read.
     */
    public HttpParams openIdNickParams(String openId, String nickName) {
        params = new HttpParams();
        try {
            params.put("openId", openId);
            params.put("nickName", nickName);
        } catch (Exception e) {
        }
        return params;
    }

    /**
     * Same single pair as typeParams.
     */
    public HttpParams typeOneParams() {
        params = new HttpParams();
        try {
            params.put("type", "1");
        } catch (Exception e) {
        }
        return params;
    }

    /**
     * shopName comes straight from the caller; no session lookup.
     */
    public HttpParams shopNameParams(String shopName) {
        params = new HttpParams();
        try {
            params.put("shopName", shopName);
        } catch (Exception e) {
        }
        return params;
    }

    /**
     * toUserCode is the session's own user code, and start is sent as text, so 20 becomes "20".
     */
    public HttpParams toUserStartParams(int start) {
        params = new HttpParams();
        try {
            params.put("toUserCode", UserSession.getCurrentUser().getUserCode());
            params.put("start", String.valueOf(start));
        } catch (Exception e) {
        }
        return params;
    }

    /**
     * The session shop id goes under id, and commodityAtlas is passed as the caller's string.
     */
    public String buildCommodityAtlasBody(String commodityAtlas) {
        jsonBody = new JsonParams();
        try {
            jsonBody.put("id", UserSession.getCurrentUser().getShopId());
            jsonBody.put("commodityAtlas", commodityAtlas);
        } catch (Exception e) {
        }
        return jsonBody.toString();
    }

    /**
     * purchaseId goes in through putInt while shopId keeps the raw type from getShopId();
     * buildOrderIdBody instead stringifies both.
     */
    public String buildPurchaseIdBody(int materialPurchaseSheetId) {
        jsonBody = new JsonParams();
        try {
            jsonBody.put("shopId", UserSession.getCurrentUser().getShopId());
            jsonBody.putInt("purchaseId", materialPurchaseSheetId);
        } catch (Exception e) {
        }
        return jsonBody.toString();
    }

    /**
     * Both values are stringified, so order 57 in shop 3 gives shopId "3" and orderId "57".
     */
    public String buildOrderIdBody(int materialOrderSheetId) {
        jsonBody = new JsonParams();
        try {
            jsonBody.put("shopId", String.valueOf(UserSession.getCurrentUser().getShopId()));
            jsonBody.put("orderId", String.valueOf(materialOrderSheetId));
        } catch (Exception e) {
        }
        return jsonBody.toString();
    }

    public HttpParams userCodeParams() {
        params = new HttpParams();
        try {
            params.put("userCode", UserSession.getCurrentUser().getUserCode());
        } catch (Exception e) {
        }
        return params;
    }

    /**
     * id is put as the caller's string without parsing, beside the stringified session shop id.
     */
    public String buildShopIdBody(String id) {
        jsonBody = new JsonParams();
        try {
            jsonBody.put("shopId", String.valueOf(UserSession.getCurrentUser().getShopId()));
            jsonBody.put("id", id);
        } catch (Exception e) {
        }
        return jsonBody.toString();
    }

    /**
     * Same shape as buildIdBody with the key adjustId.
     */
    public String buildAdjustIdBody(int adjustId) {
        jsonBody = new JsonParams();
        try {
            jsonBody.put("shopId", UserSession.getCurrentUser().getShopId());
            jsonBody.putInt("adjustId", adjustId);
        } catch (Exception e) {
        }
        return jsonBody.toString();
    }

    /**
     * buildIdBody and buildShopIdAndIdBody put the same keys from the same inputs.
     */
    public String buildIdBody(int id) {
        jsonBody = new JsonParams();
        try {
            jsonBody.put("shopId", UserSession.getCurrentUser().getShopId());
            jsonBody.putInt("id", id);
        } catch (Exception e) {
        }
        return jsonBody.toString();
    }

    /**
     * Only the nickname; no session data, so it can run before login.
     */
    public String buildNickNameBody(String nickName) {
        jsonBody = new JsonParams();
        try {
            jsonBody.put("nickName", nickName);
        } catch (Exception e) {
        }
        return jsonBody.toString();
    }

    public HttpParams shopIdParams() {
        params = new HttpParams();
        try {
            params.put("shopId", String.valueOf(UserSession.getCurrentUser().getShopId()));
        } catch (Exception e) {
        }
        return params;
    }

    /**
     * Both the session shop id and inquirySheetId are stringified, so sheet 15 is sent as "15".
     */
    public HttpParams inquirySheetParams(int inquirySheetId) {
        params = new HttpParams();
        try {
            params.put("shopId", String.valueOf(UserSession.getCurrentUser().getShopId()));
            params.put("inquirySheetId", String.valueOf(inquirySheetId));
        } catch (Exception e) {
        }
        return params;
    }

    /**
     * Same toUserCode as toUserStartParams but without a start value.
     */
    public HttpParams toUserParams() {
        params = new HttpParams();
        try {
            params.put("toUserCode", UserSession.getCurrentUser().getUserCode());
        } catch (Exception e) {
        }
        return params;
    }

    public HttpParams shopParams() {
        params = new HttpParams();
        try {
            params.put("shopId", String.valueOf(UserSession.getCurrentUser().getShopId()));
        } catch (Exception e) {
        }
        return params;
    }

    /**
     * Same two pairs as userShopParams, put in the opposite order.
     */
    public HttpParams shopUserParams() {
        params = new HttpParams();
        try {
            params.put("shopId", String.valueOf(UserSession.getCurrentUser().getShopId()));
            params.put("userCode", UserSession.getCurrentUser().getUserCode());
        } catch (Exception e) {
        }
        return params;
    }

    /**
     * orderId and id both go in through putInt, next to the raw session shop id.
     */
    public String buildOrderIdAndIdBody(int orderId, int id) {
        jsonBody = new JsonParams();
        try {
            jsonBody.put("shopId", UserSession.getCurrentUser().getShopId());
            jsonBody.putInt("orderId", orderId);
            jsonBody.putInt("id", id);
        } catch (Exception e) {
        }
        return jsonBody.toString();
    }

    /**
     * Same pairs as orderShopParams, but it takes an int, so it can never produce the text "null".
     */
    public HttpParams orderIdParams(int orderId) {
        params = new HttpParams();
        try {
            params.put("shopId", String.valueOf(UserSession.getCurrentUser().getShopId()));
            params.put("orderId", String.valueOf(orderId));
        } catch (Exception e) {
        }
        return params;
    }

    /**
     * The refuse argument is sent as status, so the caller chooses the status code; refuseReason
     * is passed as given.
     */
    public String buildRefuseBody(int materialOrderSheetId, int refuse, String refuseReason) {
        jsonBody = new JsonParams();
        try {
            jsonBody.put("shopId", UserSession.getCurrentUser().getShopId());
            jsonBody.putInt("status", refuse);
            jsonBody.putInt("orderId", materialOrderSheetId);
            jsonBody.put("refuseReason", refuseReason);
        } catch (Exception e) {
        }
        return jsonBody.toString();
    }

    public String buildShopIdAndIdBody(int id) {
        jsonBody = new JsonParams();
        try {
            jsonBody.put("shopId", UserSession.getCurrentUser().getShopId());
            jsonBody.putInt("id", id);
        } catch (Exception e) {
        }
        return jsonBody.toString();
    }

    /**
     * Maps a list kind to its path: 1 specs, 2 purchase sheets, 3 invoices, 4 adjustment sheets.
     * Any other number matches no case and returns the initial empty string. buildSheetSearchBody
     * uses the same numbers.
     */
    public String urlByType(int type) {
        String unitUrl = "";
        switch (type) {
            case 1:
                unitUrl = productSpecsListUrl;
                break;
            case 2:
                unitUrl = purchaseSheetListUrl;
                break;
            case 3:
                unitUrl = invoiceListUrl;
                break;
            case 4:
                unitUrl = adjustSheetListUrl;
                break;
        }
        return unitUrl;
    }

    /**
     * Constant pairs platform=android and type=1, with no session data.
     */
    public HttpParams platformParams() {
        params = new HttpParams();
        try {
            params.put("platform", "android");
            params.put("type", "1");
        } catch (Exception e) {
        }
        return params;
    }

    /**
     * Serializes the bean with a new Gson on each call. Unlike platformJson it does not touch
     * shopId, so whatever shopId the bean holds is sent as is.
     */
    public String toProductJson(PublishProductBean publishProductBean) {
        Gson gson = new Gson();
        return gson.toJson(publishProductBean);
    }

    /**
     * orderId is an Integer, so a null argument becomes the text "null" through String.valueOf
     * instead of throwing.
     */
    public HttpParams orderShopParams(Integer orderId) {
        params = new HttpParams();
        try {
            params.put("orderId", String.valueOf(orderId));
            params.put("shopId", String.valueOf(UserSession.getCurrentUser().getShopId()));
        } catch (Exception e) {
        }
        return params;
    }

    /**
     * id is stringified before the session shop id is added.
     */
    public HttpParams idShopParams(int id) {
        params = new HttpParams();
        try {
            params.put("id", String.valueOf(id));
            params.put("shopId", String.valueOf(UserSession.getCurrentUser().getShopId()));
        } catch (Exception e) {
        }
        return params;
    }

    /**
     * Combines the caller's key and createDate with the session mobile and user code; createDate
     * is sent under createTime.
     */
    public String buildKeyBody(String key, String createDate) {
        jsonBody = new JsonParams();
        try {
            jsonBody.put("key", key);
            jsonBody.put("mobile", UserSession.getCurrentUser().getMobile());
            jsonBody.put("userCode", UserSession.getCurrentUser().getUserCode());
            jsonBody.put("createTime", createDate);
        } catch (Exception e) {
        }
        return jsonBody.toString();
    }

    /**
     * Each image is added under the same key file, one put per AlbumFile. An empty list sends
     * folder alone, and an exception on any image stops the loop while the files already added
     * stay in params.
     */
    public HttpParams buildFolderUploadParams(String folder, List<AlbumFile> uploadImages){
        params = new HttpParams();
        try {
            params.put("folder", folder);
            for (int i = 0; i < uploadImages.size(); i++) {
                // Each AlbumFile path goes through FileUtils.toUploadPath before the File is made,
                // just as in buildUploadParams.
                File file = new File(FileUtils.toUploadPath(uploadImages.get(i).getPath()));
                params.put("file", file, file.getName(), null);
            }
        } catch (Exception e) {
        }
        return params;
    }

    /**
     * As in orderShopParams, a null purchaseId is sent as the text "null".
     */
    public HttpParams purchaseShopParams(Integer purchaseId) {
        params = new HttpParams();
        try {
            params.put("purchaseId", String.valueOf(purchaseId));
            params.put("shopId", String.valueOf(UserSession.getCurrentUser().getShopId()));
        } catch (Exception e) {
        }
        return params;
    }

    /**
     * storeMsgJson and toStoreMsgJson do the same Gson serialization of a StoreMsgBean.
     */
    public String storeMsgJson(StoreMsgBean bean) {
        Gson gson = new Gson();
        return gson.toJson(bean);
    }

    /**
     * buildOrderBody and buildOrderIdsBody produce the same two putInt keys from two ints.
     */
    public String buildOrderBody(int orderId, int materialOrderId) {
        jsonBody = new JsonParams();
        try {
            jsonBody.putInt("orderId", orderId);
            jsonBody.putInt("materialOrderId", materialOrderId);
        } catch (Exception e) {
        }
        return jsonBody.toString();
    }

    /**
     * Levels 1 and 2 select the first two lists; every other value, including 0 or a negative
     * number, selects the third-level list.
     */
    public String classificationUrlByLevel(int level) {
        String url;
        if (level == 1) {
            url = classificationOneListUrl;
        } else if (level == 2) {
            url = classificationTwoListUrl;
        } else {
            url = classificationThreeListUrl;
        }
        return url;
    }

    /**
     * The search key goes under supplierName, and start goes in through putInt, next to the
     * session shop id and user code.
     */
    public String buildSupplierSearchBody(String key, int start) {
        jsonBody = new JsonParams();
        try {
            jsonBody.put("shopId", UserSession.getCurrentUser().getShopId());
            jsonBody.put("userCode", UserSession.getCurrentUser().getUserCode());
            jsonBody.put("supplierName", key);
            jsonBody.putInt("start", start);
        } catch (Exception e) {
        }
        return jsonBody.toString();
    }

    public String toStoreMsgJson(StoreMsgBean item) {
        Gson gson = new Gson();
        return gson.toJson(item);
    }

    /**
     * Keys follow position, not parameter names: id is sent as isQuote, type as status and
     * purchasingType as type. start goes in through putInt, and title is always put.
     */
    public String buildQuoteListBody(Integer id, int start, String type, String purchasingType, String title) {
        jsonBody = new JsonParams();
        try {
            jsonBody.put("shopId", UserSession.getCurrentUser().getShopId());
            jsonBody.put("isQuote", id);
            jsonBody.putInt("start", start);
            jsonBody.put("status", type);
            jsonBody.put("type", purchasingType);
            jsonBody.put("title", title);
        } catch (Exception e) {
        }
        return jsonBody.toString();
    }

    /**
     * Serializes the whole specs list as one JSON array string.
     */
    public String specsJson(List<PublishProductBean.SpecsBean> specs) {
        Gson gson = new Gson();
        return gson.toJson(specs);
    }

    /**
     * id is put as the raw Integer, unlike buildShopIdAndIdBody, which takes an int and uses
     * putInt.
     */
    public String buildShopIdWithIdBody(Integer id) {
        jsonBody = new JsonParams();
        try {
            jsonBody.put("shopId", UserSession.getCurrentUser().getShopId());
            jsonBody.put("id", id);
        } catch (Exception e) {
        }
        return jsonBody.toString();
    }

    /**
     * buildCancelBody and buildCancelReasonBody produce identical bodies.
     */
    public String buildCancelBody(int materialOrderSheetId, String reason) {
        jsonBody = new JsonParams();
        try {
            jsonBody.put("shopId", UserSession.getCurrentUser().getShopId());
            jsonBody.putInt("orderId", materialOrderSheetId);
            jsonBody.put("cancelReason", reason);
        } catch (Exception e) {
        }
        return jsonBody.toString();
    }

    /**
     * orderCode is combined with the session shop id and user code.
     */
    public HttpParams orderCodeParams(String orderCode) {
        params = new HttpParams();
        try {
            params.put("shopId", String.valueOf(UserSession.getCurrentUser().getShopId()));
            params.put("userCode", UserSession.getCurrentUser().getUserCode());
            params.put("orderCode", orderCode);
        } catch (Exception e) {
        }
        return params;
    }

    /**
     * A status of 0 leaves the status key out. Example: (0, 20, "pipe") gives shopId, start 20 and
     * productName "pipe".
     */
    public String buildProductSearchBody(int status, int start, String key) {
        jsonBody = new JsonParams();
        try {
            jsonBody.put("shopId", UserSession.getCurrentUser().getShopId());
            if (status != 0)
                jsonBody.putInt("status", status);
            jsonBody.putInt("start", start);
            jsonBody.put("productName", key);
        } catch (Exception e) {
        }
        return jsonBody.toString();
    }

    /**
     * Same rules as buildProductSearchBody, but the key goes under name.
     */
    public String buildNameSearchBody(int status, int start, String key) {
        jsonBody = new JsonParams();
        try {
            jsonBody.put("shopId", UserSession.getCurrentUser().getShopId());
            if (status != 0)
                jsonBody.putInt("status", status);
            jsonBody.putInt("start", start);
            jsonBody.put("name", key);
        } catch (Exception e) {
        }
        return jsonBody.toString();
    }

    /**
     * sort is shifted up by one, so 0 is sent as 1 and 2 as 3. buyerIdentity is skipped when null,
     * while city and title are always put. A null sort throws on unboxing, and the swallowed
     * exception leaves shopId only.
     */
    public String buildCityListBody(Integer sort, int start, Integer buyerIdentity, String city, String title) {
        jsonBody = new JsonParams();
        try {
            jsonBody.put("shopId", UserSession.getCurrentUser().getShopId());
            jsonBody.putInt("sort", sort + 1);
            jsonBody.putInt("start", start);
            if (buyerIdentity != null)
                jsonBody.put("buyerIdentity", buyerIdentity);
            jsonBody.put("city", city);
            jsonBody.put("title", title);
        } catch (Exception e) {
        }
        return jsonBody.toString();
    }

    /**
     * The search key goes under keyword, with the session shop id and user code.
     */
    public String buildKeywordBody(String key, int start) {
        jsonBody = new JsonParams();
        try {
            jsonBody.put("shopId", UserSession.getCurrentUser().getShopId());
            jsonBody.put("userCode", UserSession.getCurrentUser().getUserCode());
            jsonBody.put("keyword", key);
            jsonBody.putInt("start", start);
        } catch (Exception e) {
        }
        return jsonBody.toString();
    }

    /**
     * As in the other Integer-taking builders, a null adjustId is sent as "null".
     */
    public HttpParams adjustIdParams(Integer adjustId) {
        params = new HttpParams();
        try {
            params.put("adjustId", String.valueOf(adjustId));
            params.put("shopId", String.valueOf(UserSession.getCurrentUser().getShopId()));
        } catch (Exception e) {
        }
        return params;
    }

    /**
     * -1 means leave out for both ints. Otherwise status is sent as the string shopId and
     * notifyObject as the string orderId, so (status 8, notifyObject -1) gives shopId "8" and no
     * orderId. codes goes under id and toUser under receiveMail.
     */
    public String buildMailBody(String subject, String content, String codes, String toUser, int status, int notifyObject) {
        jsonBody = new JsonParams();
        try {
            jsonBody.put("topic", subject);
            jsonBody.put("content", content);
            jsonBody.put("id", codes);
            if (status != -1)
                jsonBody.put("shopId", String.valueOf(status));
            if (notifyObject != -1)
                jsonBody.put("orderId", String.valueOf(notifyObject));
            jsonBody.put("receiveMail", toUser);
        } catch (Exception e) {
        }
        return jsonBody.toString();
    }

    /**
     * The search key goes under customerName; the body matches buildCustomerListBody.
     */
    public String buildCustomerSearchBody(String key, int start) {
        jsonBody = new JsonParams();
        try {
            jsonBody.put("shopId", UserSession.getCurrentUser().getShopId());
            jsonBody.put("userCode", UserSession.getCurrentUser().getUserCode());
            jsonBody.put("customerName", key);
            jsonBody.putInt("start", start);
        } catch (Exception e) {
        }
        return jsonBody.toString();
    }

    /**
     * status is sent under start, authenticate under type and companyCode under keyword. keyword
     * and type are skipped when null, and status is skipped when businessStatus is -1. Example:
     * (0, null, null, 2) gives shopId, start 0 and status 2.
     */
    public String buildStatusListBody(Integer status, Integer authenticate, String companyCode, Integer businessStatus) {
        jsonBody = new JsonParams();
        try {
            jsonBody.put("shopId", UserSession.getCurrentUser().getShopId());
            jsonBody.put("start", status);
            if (companyCode != null)
                jsonBody.put("keyword", companyCode);
            if (authenticate != null)
                jsonBody.put("type", authenticate);
            if (businessStatus != -1)
                jsonBody.put("status", businessStatus);
        } catch (Exception e) {
        }
        return jsonBody.toString();
    }

    /**
     * Writes the session shop id into the caller's bean before serializing, so the bean still
     * holds that shopId after the call.
     */
    public String platformJson(PublishProductBean publishProductBean) {
        publishProductBean.setShopId(UserSession.getCurrentUser().getShopId());
        Gson gson = new Gson();
        return gson.toJson(publishProductBean);
    }

    /**
     * key is sent as id and value as status, both as unparsed strings, with the stringified
     * session shop id.
     */
    public String buildStatusBody(String key, String value) {
        jsonBody = new JsonParams();
        try {
            jsonBody.put("shopId", String.valueOf(UserSession.getCurrentUser().getShopId()));
            jsonBody.put("id", key);
            jsonBody.put("status", value);
        } catch (Exception e) {
        }
        return jsonBody.toString();
    }

    /**
     * type is shifted up by one when present (0 becomes 1), name is skipped when empty, and id is
     * sent as sort. Only shopId and start are always present.
     */
    public String buildTypeNameBody(int start, Integer type, String name, Integer id) {
        jsonBody = new JsonParams();
        try {
            jsonBody.put("shopId", String.valueOf(UserSession.getCurrentUser().getShopId()));
            jsonBody.putInt("start", start);
            if (type != null)
                jsonBody.putInt("type", type + 1);
            if (!TextUtils.isEmpty(name))
                jsonBody.put("name", name);
            if (id != null)
                jsonBody.put("sort", id);
        } catch (Exception e) {
        }
        return jsonBody.toString();
    }

    /**
     * The notice text goes in as given, next to the raw session shop id.
     */
    public String buildNoticeBody(String textNotice) {
        jsonBody = new JsonParams();
        try {
            jsonBody.put("shopId", UserSession.getCurrentUser().getShopId());
            jsonBody.put("notice", textNotice);
        } catch (Exception e) {
        }
        return jsonBody.toString();
    }

    /**
     * The session user is the complainant and userCode is the user complained about. accessoryUrls
     * is omitted when the list is null, and remark is always put.
     */
    public String buildComplaintBody(String userCode, String content, List<String> strings, String remark) {
        jsonBody = new JsonParams();
        try {
            jsonBody.put("complainantUserCode", UserSession.getCurrentUser().getUserCode());
            jsonBody.put("byComplainantUserCode", userCode);
            jsonBody.put("complainantReasons", content);
            if (strings != null)
                jsonBody.put("accessoryUrls", strings);
            jsonBody.put("remark", remark);
        } catch (Exception e) {
        }
        return jsonBody.toString();
    }

    /**
     * Serializes the quote bean as is; no session data is added.
     */
    public String quoteJson(QuoteParamsBean item) {
        Gson gson = new Gson();
        return gson.toJson(item);
    }

    /**
     * Both amounts are parsed with Double.valueOf, so "12.50" and "8" become 12.5 and 8.0. A
     * non-numeric or null product string throws before orderAmount is put, and the swallowed
     * exception returns shopId and orderId only.
     */
    public String buildAmountBody(int materialOrderSheetId, String product, String supplier) {
        jsonBody = new JsonParams();
        try {
            jsonBody.put("shopId", UserSession.getCurrentUser().getShopId());
            jsonBody.putInt("orderId", materialOrderSheetId);
            jsonBody.put("orderAmount", Double.valueOf(product));
            jsonBody.put("freight", Double.valueOf(supplier));
        } catch (Exception e) {
        }
        return jsonBody.toString();
    }

    public String buildCancelReasonBody(int materialOrderSheetId, String reason) {
        jsonBody = new JsonParams();
        try {
            jsonBody.put("shopId", UserSession.getCurrentUser().getShopId());
            jsonBody.putInt("orderId", materialOrderSheetId);
            jsonBody.put("cancelReason", reason);
        } catch (Exception e) {
        }
        return jsonBody.toString();
    }

    /**
     * All four ids go in through putInt; id becomes orderId and id1 becomes materialOrderId.
     */
    public String buildOrderProductBody(int id, int id1, int productId, int specsId) {
        jsonBody = new JsonParams();
        try {
            jsonBody.putInt("orderId", id);
            jsonBody.putInt("materialOrderId", id1);
            jsonBody.putInt("productId", productId);
            jsonBody.putInt("specsId", specsId);
        } catch (Exception e) {
        }
        return jsonBody.toString();
    }

    /**
     * Keys follow position: evaluateListRv is sent as userCode, peerToPeer as score and
     * isDescription as evaluate, all as strings.
     */
    public String buildEvaluateBody(int materialOrderSheetId, String evaluateListRv, String peerToPeer, String isDescription) {
        jsonBody = new JsonParams();
        try {
            jsonBody.put("shopId", UserSession.getCurrentUser().getShopId());
            jsonBody.putInt("orderId", materialOrderSheetId);
            jsonBody.put("userCode", evaluateListRv);
            jsonBody.put("score", peerToPeer);
            jsonBody.put("evaluate", isDescription);
        } catch (Exception e) {
        }
        return jsonBody.toString();
    }

    /**
     * userCode here is the chat account from NimUIKit.getChatUserAccount(), not the session user
     * code; shopId still comes from the session.
     */
    public HttpParams buildChatListParams(int start) {
        params = new HttpParams();
        try {
            params.put("userCode", NimUIKit.getChatUserAccount());
            params.put("start", String.valueOf(start));
            params.put("shopId", String.valueOf(UserSession.getCurrentUser().getShopId()));
        } catch (Exception e) {
        }
        return params;
    }

    /**
     * id is added only when non-null, so a null id builds a body without id. product, materialName
     * and materialModel go under brand, specification and model.
     */
    public String buildMaterialBody(Integer id, String name, String product, String materialName, String materialModel) {
        jsonBody = new JsonParams();
        try {
            jsonBody.put("shopId", UserSession.getCurrentUser().getShopId());
            if (id != null)
                jsonBody.put("id", id);
            jsonBody.put("name", name);
            jsonBody.put("brand", product);
            jsonBody.put("specification", materialName);
            jsonBody.put("model", materialModel);
        } catch (Exception e) {
        }
        return jsonBody.toString();
    }

    /**
     * A null id returns null before params is touched, unlike shopIdParamsOrNull, which reassigns
     * params first.
     */
    public HttpParams idParams(Integer id) {
        if (id == null) {
            return null;
        }
        params = new HttpParams();
        try {
            params.put("id", String.valueOf(id));
        } catch (Exception e) {
        }
        return params;
    }

    /**
     * Serializes the group list as one JSON array string.
     */
    public String groupJson(List<GroupManagerBean> groups) {
        Gson gson = new Gson();
        return gson.toJson(groups);
    }

    /**
     * groupId is sent only when status equals 1; any other type sends type and list alone. A null
     * status throws on unboxing in the comparison, so the caught exception yields an empty body.
     */
    public String buildGroupBody(Integer id, Integer status, List<Integer> selectedIds) {
        jsonBody = new JsonParams();
        try {
            if (status == 1) {
                jsonBody.put("groupId", id);
            }
            jsonBody.put("type", status);
            jsonBody.put("list", selectedIds);
        } catch (Exception e) {
        }
        return jsonBody.toString();
    }

    /**
     * Serializes the invoice order bean as is.
     */
    public String invoiceOrderJson(CreateInvoiceOrderBean bean) {
        Gson gson = new Gson();
        return gson.toJson(bean);
    }

    /**
     * orderId, invoiceId (sent as id) and the session shop id are always put; logisticsName,
     * logisticsCode and remark are added only when non-empty.
     */
    public String buildLogisticsBody(Integer orderId, Integer invoiceId, String name, String code, String remark) {
        jsonBody = new JsonParams();
        try {
            jsonBody.put("orderId", orderId);
            jsonBody.put("id", invoiceId);
            jsonBody.put("shopId", UserSession.getCurrentUser().getShopId());
            if (!TextUtils.isEmpty(name)) {
                jsonBody.put("logisticsName", name);
            }
            if (!TextUtils.isEmpty(code)) {
                jsonBody.put("logisticsCode", code);
            }
            if (!TextUtils.isEmpty(remark)) {
                jsonBody.put("remark", remark);
            }
        } catch (Exception e) {
        }
        return jsonBody.toString();
    }

    /**
     * An id of -1 leaves groupId out and an empty name leaves name out, so (-1, "", 0) yields
     * shopId and start 0 only.
     */
    public String buildGroupSearchBody(Integer id, String name, int start) {
        jsonBody = new JsonParams();
        try {
            jsonBody.put("shopId", String.valueOf(UserSession.getCurrentUser().getShopId()));
            if (id != -1)
                jsonBody.put("groupId", id);
            if (!TextUtils.isEmpty(name))
                jsonBody.put("name", name);
            jsonBody.putInt("start", start);
        } catch (Exception e) {
        }
        return jsonBody.toString();
    }

    /**
     * A status of -1 is replaced by null before the put. orderCode, customerName and goodsName
     * (sent as materialName) are added only when non-empty.
     */
    public String buildOrderSearchBody(Integer status, String orderCode, String customerName, String goodsName, int start) {
        jsonBody = new JsonParams();
        try {
            jsonBody.put("shopId", String.valueOf(UserSession.getCurrentUser().getShopId()));
            jsonBody.put("status", status == -1 ? null : status);
            if (!TextUtils.isEmpty(orderCode)) {
                jsonBody.put("orderCode", orderCode);
            }
            if (!TextUtils.isEmpty(customerName)) {
                jsonBody.put("customerName", customerName);
            }
            if (!TextUtils.isEmpty(goodsName)) {
                jsonBody.put("materialName", goodsName);
            }
            jsonBody.putInt("start", start);
        } catch (Exception e) {
        }
        return jsonBody.toString();
    }

    /**
     * Same keys as buildCustomerSearchBody.
     */
    public String buildCustomerListBody(String s, int start) {
        jsonBody = new JsonParams();
        try {
            jsonBody.put("shopId", UserSession.getCurrentUser().getShopId());
            jsonBody.put("userCode", UserSession.getCurrentUser().getUserCode());
            jsonBody.put("customerName", s);
            jsonBody.putInt("start", start);
        } catch (Exception e) {
        }
        return jsonBody.toString();
    }

    /**
     * Same output as buildOrderBody.
     */
    public String buildOrderIdsBody(int materialOrderSheetId, int materialOrderSheetId1) {
        jsonBody = new JsonParams();
        try {
            jsonBody.putInt("orderId", materialOrderSheetId);
            jsonBody.putInt("materialOrderId", materialOrderSheetId1);
        } catch (Exception e) {
        }
        return jsonBody.toString();
    }

    /**
     * Serializes the sales slip bean as is.
     */
    public String salesslipJson(NewSalesslipBean bean) {
        Gson gson = new Gson();
        return gson.toJson(bean);
    }

    /**
     * Serializes the purchase bean as is.
     */
    public String purchaseJson(NewPurchaseBean bean) {
        Gson gson = new Gson();
        return gson.toJson(bean);
    }

    /**
     * type uses the numbers from urlByType. Types 1 and 4 search by name and type 3 by keyword.
     * Type 2 searches by keyword and swaps status: 1 is sent as 2, 2 as 1, and any other value
     * adds none. A type outside 1 to 4 sends shopId and start only.
     */
    public String buildSheetSearchBody(int type, int start, int status, String key) {
        jsonBody = new JsonParams();
        try {
            jsonBody.put("shopId", UserSession.getCurrentUser().getShopId());
            jsonBody.putInt("start", start);
            if (type == 1 || type == 4)
                jsonBody.put("name", key);
            else if (type == 2) {
                jsonBody.put("keyword", key);
                if (status == 1)
                    jsonBody.putInt("status", 2);
                else if (status == 2)
                    jsonBody.putInt("status", 1);
            } else if (type == 3) {
                jsonBody.put("keyword", key);
            }
        } catch (Exception e) {
        }
        return jsonBody.toString();
    }

    /**
     * Serializes the adjustment sheet bean as is.
     */
    public String adjustSheetJson(NewAdjustmentSheetBean itemsBeans) {
        Gson gson = new Gson();
        return gson.toJson(itemsBeans);
    }

    /**
     * status 1 is sent as 0 and status 2 as 1; other values send no status. Example: (0, 2, "x")
     * gives start 0, status 1 and keyword "x".
     */
    public String buildStatusKeywordBody(int start, int status, String codes) {
        jsonBody = new JsonParams();
        try {
            jsonBody.put("shopId", UserSession.getCurrentUser().getShopId());
            jsonBody.putInt("start", start);
            if (status == 1)
                jsonBody.putInt("status", 0);
            else if (status == 2)
                jsonBody.putInt("status", 1);
            jsonBody.put("keyword", codes);
        } catch (Exception e) {
        }
        return jsonBody.toString();
    }

    /**
     * Serializes the receivable bean as is.
     */
    public String receivableJson(ReceivableManagerBean item) {
        Gson gson = new Gson();
        return gson.toJson(item);
    }

    /**
     * Serializes the customer bean as is.
     */
    public String customerJson(CustomersBean item) {
        Gson gson = new Gson();
        return gson.toJson(item);
    }

    /**
     * INSTANCE is created when SingletonHolder is first initialized, which happens on the first
     * getInstance call; the JVM runs class initialization once.
     */
    private static class SingletonHolder {
        private static final ApiRequests INSTANCE = new ApiRequests();
    }

    static ApiRequests instance;

    /**
     * Every call returns the same object, so the jsonBody and params fields are shared by all
     * callers.
     */
    public static ApiRequests getInstance() {
        return SingletonHolder.INSTANCE;
    }
}
