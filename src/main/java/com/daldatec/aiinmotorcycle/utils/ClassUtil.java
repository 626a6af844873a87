/*
 * Reads the generic type argument that a class's direct superclass was declared with, and returns
 * the first argument that is a ViewModel subtype, so that ViewModel class can be created without
 * being named. getViewModel also treats the AndroidViewModel and NoViewModel placeholders as if no
 * class were found.
 */
package com.daldatec.aiinmotorcycle.utils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModel;

import com.daldatec.aiinmotorcycle.ui.viewmodel.NoViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 解析Java范型，获取指定类
 */
public class ClassUtil {

    /**
     * 返回ViewModel中的泛型参数类
     *
     * @param <T> Class of viewModel
     * @return ViewModel Class
     */
    public static <T> Class<T> getViewModel(Object object) {
        // Only the immediate superclass is examined. If that superclass is used raw, without type
        // arguments, the lookup gives null.
        Class<T> tClass = getGenericClass(object.getClass(), ViewModel.class); // 1.获取ViewModel.class

        // All three cases mean "no specific ViewModel", and the caller receives null for each.
        if (tClass == null
                || tClass == AndroidViewModel.class
                || tClass == NoViewModel.class) {
            return null;
        }

        return tClass;
    }

    /**
     * 获取反射类型中父类中的泛型参数类
     * @param type 当前类
     * @param filterClass 父类中泛型参数的class
     */
    private static <T> Class<T> getGenericClass(Class<?> type, Class<?> filterClass) {
        Type superclass = type.getGenericSuperclass();
        if (superclass != null && superclass instanceof ParameterizedType) {
            Type[] types = ((ParameterizedType) superclass).getActualTypeArguments();
            for (Type typeArgument : types) {
                // The first matching argument wins. An argument that is itself parameterized, such
                // as List<String>, is not a Class, so the cast throws ClassCastException.
                if (filterClass.isAssignableFrom((Class<?>) typeArgument)) {
                    return (Class<T>) typeArgument;
                }
            }
        }
        return null;
    }

}
