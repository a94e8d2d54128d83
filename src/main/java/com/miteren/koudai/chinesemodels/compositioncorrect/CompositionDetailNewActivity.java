/*
 * Shows one contributed composition, fetched by its id, and lets the reader like or unlike it or
 * share it to WeChat as an image. initView reads the id from the intent and the cached config.
 * initData posts the id, and onSuccess routes replies by request URL, decoding the body into mBean
 * and calling bindData. isLike and mAwesome_number are seeded by bindData and flipped locally
 * after each successful like request. onRightClick renders a separate share layout from mBean,
 * adds a QR code of the configured share URL, converts it to a bitmap and sends it through the
 * WeChat API.
 */
package com.miteren.koudai.chinesemodels.compositioncorrect;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.miteren.koudai.Bean.ConfigBean;
import com.miteren.koudai.R;
import com.miteren.koudai.activity.BigImageActivity;
import com.miteren.koudai.adapter.SquarePictureAdapter;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.compositioncorrect.adapter.AwesomeListAdapter;
import com.miteren.koudai.chinesemodels.compositioncorrect.bean.CompositionDetailBean;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.PhotoUtils;
import com.miteren.koudai.utils.QRCodeUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.utils.WxApiUtils;
import com.miteren.koudai.widget.BounceScrollView;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.HashMap;

import me.jessyan.autosize.internal.CancelAdapt;

public class CompositionDetailNewActivity extends BaseActivity implements PostCallBack, CustomTitleBar.LeftClickListener, CustomTitleBar.RightClickListener,CancelAdapt {


    /**
     * These view fields are assigned by CompositionDetailNewActivity_ViewBinding rather than
     * annotated here. They are null before binding and after unbind.
     */
    RelativeLayout barLayout;
    CustomTitleBar titleBar;
    BounceScrollView itemDetailContainer;
    TextView tvName;
    TextView tvAuthor;
    TextView tvCommitTime;
    TextView tvContent;

    TextView tvContent2;

    TextView tvReadNumber;
    TextView tvAwesomeNumber;
    TextView tvTeacherContent;
    ImageView ivIsLike;

    ImageView ivLine;

    ImageView ivLine2;

    ImageView ivCover;

    ConstraintLayout clTeacher;
    RecyclerView mRecyclerView;

    /**
     * Composition id taken from the "id" intent extra, or -1 when the extra is missing. It is sent
     * as cid both to fetch the details and to like.
     */
    private int mId;
    private IWXAPI mIwxapi;
    private CompositionDetailBean mBean;
    /**
     * Local like state, seeded from is_selected in bindData and flipped only after a successful
     * like request.
     */
    private boolean isLike;
    /**
     * Displayed like count, kept locally so a toggle can move it by one without refetching the
     * details.
     */
    private int mAwesome_number;



    /**
     * Parsed from the JSON cached under "configJson"; onRightClick takes the share URL for the QR
     * code from it.
     */
    private ConfigBean configBean;
    /**
     * Share layout, inflated anew on each share tap and rendered to a bitmap; it is never attached
     * to the screen.
     */
    private View mView;


    /**
     * Grid of the composition's attached images, four per row, bound in bindData.
     */
    RecyclerView recyclerViewmgs;
    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_composition_detail_new;
    }

    @Override
    public void initView() {
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);
        titleBar.setRightClickListener(this);
        mId = getIntent().getIntExtra("id", -1);
        // WeChat API handle; onRightClick sends the share request through it.
        mIwxapi = WxApiUtils.regToWx(context);
        String configString = SharedPreferencesUtil.getString(context, "configJson", "");
        // Config is read once here, so the share URL stays fixed while this screen is open.
        configBean = GsonUtil.GsonToBean(configString, ConfigBean.class);


    }

    @Override
    public void initData() {
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("cid", "" + mId);
        OkgoUtil.getInstance().post("http://api.essayhub.example:81/chinese/composition/contribute/get_info/", mHashMap, this);
    }

    @Override
    public void onSuccess(Response<String> response, String url) {
        // Dispatches on the request URL, so each case string must match the URL passed to post
        // exactly. Any other URL falls into the empty default.
        switch (url) {
            case "http://api.essayhub.example:81/chinese/composition/contribute/get_info/":
                // isSuccess checks the raw body before getDecrypt is applied; a failing body goes
                // to loadMsg instead.
                if (BaseUtil.isSuccess(response.body())) {
                    String body = getDecrypt(response.body());
                    Logger.e("获取投稿作文详情页面" + body);
                    mBean = GsonUtil.GsonToBean(body, CompositionDetailBean.class);
                    // bindData reads mBean throughout, so it runs only after this parse.
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.essayhub.example:81/chinese/composition/contribute/awesome/":
                if (BaseUtil.isSuccess(response.body())) {
                    String body = getDecrypt(response.body());
                    Logger.e("点赞/取消点赞 " + body);
                    // Flips only on server success, so a failed request leaves the icon and count
                    // unchanged. Example: with a count of 5 and not liked, one success shows liked
                    // with 6, and a second success goes back to 5.
                    isLike = !isLike;
                    if (isLike) {
                        ivIsLike.setImageResource(R.mipmap.composition_liked);
                        mAwesome_number++;
                        tvAwesomeNumber.setText("" + mAwesome_number);
                    } else {
                        ivIsLike.setImageResource(R.mipmap.composition_like);
                        mAwesome_number--;
                        tvAwesomeNumber.setText("" + mAwesome_number);
                    }
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            default:
        }
    }



    /**
     * Fills the screen from mBean. Order matters here, because later steps override visibility set
     * by earlier ones.
     */
    private void bindData() {
        // The image grid is set up only when content_path is non-null and non-empty; otherwise
        // recyclerViewmgs gets no adapter.
        if(mBean.getComposition().getContent_path()!=null&&mBean.getComposition().getContent_path().size()>0){
            SquarePictureAdapter pictureAdapter = new SquarePictureAdapter(context, mBean.getComposition().getContent_path(), R.layout.item_square_picture);
            recyclerViewmgs.setAdapter(pictureAdapter);
            recyclerViewmgs.setLayoutManager(new GridLayoutManager(context,4));
            pictureAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView parent, View view, int position) {
                    Intent intent=new Intent(CompositionDetailNewActivity.this,BigImageActivity.class);
                    // Opens the tapped image by looking up its path in content_path by position.
                    intent.putExtra("img_path",mBean.getComposition().getContent_path().get(position));
                    startActivity(intent);
                }
            });
        }

        // Background values 1 to 3 pick a matching color for the scroll container, status bar and
        // title bar, plus a cover image. Any other value leaves the layout defaults.
        if (mBean.getComposition().getBackground() == 1) {
            itemDetailContainer.setBackgroundColor(context.getResources().getColor(R.color.composition_bg_1));
            setUpBarColor(R.id.titleBar, R.color.composition_bg_1);
            barLayout.setBackgroundResource(R.color.composition_bg_1);
            ivCover.setImageResource(R.mipmap.composition_bg1);
        }
        if (mBean.getComposition().getBackground() == 2) {
            itemDetailContainer.setBackgroundColor(context.getResources().getColor(R.color.composition_bg_2));
            setUpBarColor(R.id.titleBar, R.color.composition_bg_2);
            barLayout.setBackgroundResource(R.color.composition_bg_2);
            ivCover.setImageResource(R.mipmap.composition_bg2);
        }
        if (mBean.getComposition().getBackground() == 3) {
            itemDetailContainer.setBackgroundColor(context.getResources().getColor(R.color.composition_bg_3));
            setUpBarColor(R.id.titleBar, R.color.composition_bg_3);
            barLayout.setBackgroundResource(R.color.composition_bg_3);
            ivCover.setImageResource(R.mipmap.composition_bg3);
        }
        //已阅读  展示分享点赞按钮
        if (mBean.getComposition().getReview_status() == 1) {
            titleBar.setRightImage(R.mipmap.composition_share);
            tvReadNumber.setVisibility(View.VISIBLE);
            ivIsLike.setVisibility(View.VISIBLE);
            tvAwesomeNumber.setVisibility(View.VISIBLE);
            tvContent2.setVisibility(View.VISIBLE);
            ivLine.setVisibility(View.VISIBLE);
            ivLine2.setVisibility(View.VISIBLE);
            clTeacher.setVisibility(View.VISIBLE);
        } else {
            titleBar.setRightImageNull();
            tvReadNumber.setVisibility(View.GONE);
            ivIsLike.setVisibility(View.GONE);
            tvAwesomeNumber.setVisibility(View.GONE);
            tvContent2.setVisibility(View.GONE);
            ivLine.setVisibility(View.GONE);
            ivLine2.setVisibility(View.GONE);
            clTeacher.setVisibility(View.GONE);
        }
        tvTeacherContent.setText(mBean.getComposition().getComment());

        // Runs after the review-status block, so clTeacher and ivLine2 end up shown whenever the
        // comment is non-empty and hidden otherwise, whatever the review status.
        if(!StringUtils.isEmpty(mBean.getComposition().getComment())){
            clTeacher.setVisibility(View.VISIBLE);
            ivLine2.setVisibility(View.VISIBLE);
        }else {
            clTeacher.setVisibility(View.GONE);
            ivLine2.setVisibility(View.GONE);
        }


        // Seeds isLike and the icon from is_selected, so later toggles start from the server's
        // view.
        if (mBean.getComposition().isIs_selected()) {
            isLike = true;
            ivIsLike.setImageResource(R.mipmap.composition_liked);
        } else {
            isLike = false;
            ivIsLike.setImageResource(R.mipmap.composition_like);
        }
        tvName.setText(mBean.getComposition().getName());
        tvAuthor.setText("作者：" + mBean.getComposition().getAuthor());
        tvAuthor.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvCommitTime.setText(mBean.getComposition().getCommit_time());
        tvContent.setText(mBean.getComposition().getContent());
        tvReadNumber.setText("阅读：" + mBean.getComposition().getRead_number());
        // The server count seeds mAwesome_number, which later like toggles adjust by one.
        mAwesome_number = mBean.getComposition().getAwesome_number();
        tvAwesomeNumber.setText("" + mAwesome_number);
        // Lists the users who liked the composition; tapping one opens that user's compositions.
        AwesomeListAdapter adapter = new AwesomeListAdapter(context, mBean.getAwesome_list(), R.layout.item_awesome_list_tran);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(context, OthersCompositionActivity.class);
                // Passes the tapped liker's id and name as "uid" and "author", looked up by
                // position in the same list the adapter shows.
                int uid = mBean.getAwesome_list().get(position).getId();
                String author = mBean.getAwesome_list().get(position).getName();
                intent.putExtra("uid", uid);
                intent.putExtra("author",author);
                startActivity(intent);
            }
        });
    }


    /**
     * Bound to the like icon by the binding class. It posts the same cid to the like endpoint, and
     * onSuccess changes the UI only once the reply reports success.
     */
    public void onViewClicked() {
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("cid", "" + mId);
        OkgoUtil.getInstance().post("http://api.essayhub.example:81/chinese/composition/contribute/awesome/", mHashMap, this);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        // 200x200 QR bitmap of the share URL from the cached config.
        Bitmap bmp = QRCodeUtil.createQRImage(configBean.getShare_url(), 200, 200);//生成二维码
        // Inflated with no parent, so it is laid out separately from the visible screen.
        mView = LayoutInflater.from(context).inflate(R.layout.composition_detail_share, null);
        ImageView ivCover = mView.findViewById(R.id.iv_cover);
        LinearLayout itemDetailContainer = mView.findViewById(R.id.cl_bg);
        TextView tvName = mView.findViewById(R.id.tv_name);
        TextView tvAuthor = mView.findViewById(R.id.tv_author);
        TextView tvCommitTime = mView.findViewById(R.id.tv_commit_time);
        TextView tvContent = mView.findViewById(R.id.tv_content);

        TextView tvReadNumber = mView.findViewById(R.id.tv_read_number);
        TextView tvAwesomeNumber = mView.findViewById(R.id.tv_awesome_number);
        TextView tvTeacherContent = mView.findViewById(R.id.tv_teacher_content);
        ImageView ivLine2 = mView.findViewById(R.id.iv_line2);
        ImageView ivIsLike = mView.findViewById(R.id.iv_is_like);
        LinearLayout clTeacher = mView.findViewById(R.id.cl_teacher);

        //背景色
        if (mBean.getComposition().getBackground() == 0 || mBean.getComposition().getBackground() == 1) {
            itemDetailContainer.setBackgroundColor(context.getResources().getColor(R.color.composition_bg_1));
            ivCover.setImageResource(R.mipmap.composition_bg1);
        }
        if (mBean.getComposition().getBackground() == 2) {
            itemDetailContainer.setBackgroundColor(context.getResources().getColor(R.color.composition_bg_2));
            ivCover.setImageResource(R.mipmap.composition_bg2);
        }
        if (mBean.getComposition().getBackground() == 3) {
            itemDetailContainer.setBackgroundColor(context.getResources().getColor(R.color.composition_bg_3));
            ivCover.setImageResource(R.mipmap.composition_bg3);
        }


        tvTeacherContent.setText(mBean.getComposition().getComment());

        if(!StringUtils.isEmpty(mBean.getComposition().getComment())){
            clTeacher.setVisibility(View.VISIBLE);
            ivLine2.setVisibility(View.VISIBLE);
        }else {
            clTeacher.setVisibility(View.GONE);
            ivLine2.setVisibility(View.GONE);
        }


        if (isLike) {
            ivIsLike.setImageResource(R.mipmap.composition_liked);
        } else {
            ivIsLike.setImageResource(R.mipmap.composition_like);
        }
        tvName.setText(mBean.getComposition().getName());
        tvAuthor.setText("作者：" + mBean.getComposition().getAuthor());
        tvAuthor.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvCommitTime.setText(mBean.getComposition().getCommit_time());
        tvContent.setText(mBean.getComposition().getContent());
        tvReadNumber.setText("阅读：" + mBean.getComposition().getRead_number());
        // Uses the local count rather than the server value, so a like made on this screen shows
        // in the shared image.
        tvAwesomeNumber.setText("" + mAwesome_number);

        //二维码
        ImageView imgWechatCode = mView.findViewById(R.id.img_wechat_code);
        imgWechatCode.setImageBitmap(bmp);

        // The detached layout is turned into the full-size image that becomes the message body.
        Bitmap bitmap = MyBitmapUtil.convertViewToBitmap(mView);
        //初始化WXImageObject和WXMediaMessage对象
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        //设置缩略图
        Logger.e("width = " + mView.getMeasuredWidth() + "height = " + mView.getMeasuredHeight());

        // The thumbnail is scaled to exactly 150x150 whatever the source aspect ratio. bmp2 is
        // recycled right after its bytes are taken, since the message keeps only the byte array.
        Bitmap bmp2 = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        msg.thumbData = PhotoUtils.bmpToByteArray(bmp2, true);
        bmp2.recycle();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Transaction tag sent with the request to WeChat.
        req.transaction = "img";

        req.message = msg;
        //发送到哪里   0是好友   1朋友圈 .2收藏

        req.scene = 0;
        //调用api接口
        mIwxapi.sendReq(req);
    }
}
