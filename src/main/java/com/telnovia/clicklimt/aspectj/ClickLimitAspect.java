package com.telnovia.clicklimt.aspectj;

import android.os.SystemClock;

import com.telnovia.clicklimt.aa.ClickLimit;
import com.telnovia.clicklimt.aa.NoClickLimit;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Drops a click that follows the previous one on the same view (or, without a view argument, the
 * same listener) sooner than the limit: {@link ClickLimit#value()} of the clicked method, or
 * {@link #DEFAULT_LIMIT} ms. {@link NoClickLimit} on the method or a parameter lets every click
 * through. The woven call sites build the join point themselves and call
 * {@code aspectOf().processJoinPoint(..)}.
 */
@Aspect
public class ClickLimitAspect {

    public static final int DEFAULT_LIMIT = 500;

    private static final ClickLimitAspect INSTANCE = new ClickLimitAspect();

    /** Last accepted click time (SystemClock.elapsedRealtime) per view or listener. */
    private final Map<Object, Long> mLastClicks = new WeakHashMap<>();

    public static ClickLimitAspect aspectOf() {
        return INSTANCE;
    }

    public Object processJoinPoint(ProceedingJoinPoint joinPoint) {
        Method method = joinPoint.getSignature() instanceof MethodSignature
                ? ((MethodSignature) joinPoint.getSignature()).getMethod() : null;
        if (method != null && isUnlimited(method)) {
            return proceed(joinPoint);
        }
        ClickLimit limit = method != null ? method.getAnnotation(ClickLimit.class) : null;
        long interval = limit != null ? limit.value() : DEFAULT_LIMIT;
        Object[] args = joinPoint.getArgs();
        Object key = args.length > 0 && args[0] != null ? args[0] : joinPoint.getThis();
        long now = SystemClock.elapsedRealtime();
        synchronized (mLastClicks) {
            Long last = mLastClicks.get(key);
            if (last != null && now - last < interval) {
                return null;
            }
            mLastClicks.put(key, now);
        }
        return proceed(joinPoint);
    }

    private static boolean isUnlimited(Method method) {
        if (method.isAnnotationPresent(NoClickLimit.class)) {
            return true;
        }
        for (Annotation[] annotations : method.getParameterAnnotations()) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof NoClickLimit) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Runs the click body; what it throws reaches the caller unchanged or, if checked, wrapped. */
    private static Object proceed(ProceedingJoinPoint joinPoint) {
        try {
            return joinPoint.proceed();
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }
}
