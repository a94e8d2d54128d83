/*
 * Shows a course introduction given as an HTML string. getInstance stores the string both in a
 * field and in the fragment arguments. onCreateView inflates the layout, takes the field or,
 * failing that, the argument, and renders it into tv_introduce with Html.fromHtml.
 */
package com.miteren.koudai.excellentcoursesmodel;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miteren.koudai.R;

/**
 * 精品课简介（课程介绍的html）
 */
public class ExcellentCoursesIntroduceFragment extends Fragment {
    private String synopsisHtml;

    public static ExcellentCoursesIntroduceFragment getInstance(String synopsisHtml) {
        ExcellentCoursesIntroduceFragment fragment = new ExcellentCoursesIntroduceFragment();
        fragment.synopsisHtml = synopsisHtml;
        Bundle args = new Bundle();
        args.putString("synopsisHtml", synopsisHtml);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_excellent_courses_introduce, container, false);
        TextView tvIntroduce = view.findViewById(R.id.tv_introduce);
        // When the system recreates the fragment it uses the no-argument constructor, so the field
        // is null and the saved argument is the only copy left.
        if (synopsisHtml == null && getArguments() != null) {
            synopsisHtml = getArguments().getString("synopsisHtml");
        }
        // With no HTML from either source, the text view is left as the layout defines it.
        if (synopsisHtml != null) {
            tvIntroduce.setText(Html.fromHtml(synopsisHtml));
        }
        return view;
    }
}
