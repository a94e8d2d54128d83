package com.miteren.koudai.fragment.home;

import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.SubjectBannerBean;
import com.miteren.koudai.activity.TabActivity;
import com.miteren.koudai.utils.JumpUtil;
import com.youth.banner.listener.OnBannerListener;

class HomeEnglishNewFragment$5 implements OnBannerListener {
    final /* synthetic */ HomeEnglishNewFragment this$0;

    HomeEnglishNewFragment$5(HomeEnglishNewFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void OnBannerClick(int position) {
        JumpUtil.jumpActivity((SubjectBannerBean.ListBean) HomeEnglishNewFragment.access$200(this.this$0).getList().get(position), this.this$0.getContext(), (TabActivity) this.this$0.getActivity());
        String name = ((SubjectBannerBean.ListBean) HomeEnglishNewFragment.access$200(this.this$0).getList().get(position)).getName();
        Logger.e("====name------> " + name);
    }
}
