/*
 * Stand-in of the androidx.databinding runtime (no registry here serves it): the mapper that asks
 * every module mapper in turn. The app's androidx.databinding.DataBinderMapperImpl extends it.
 * A mapper is added as an instance, with all its collectDependencies() once each, or by class
 * name: a named mapper is loaded when a lookup misses, and skipped while its class is absent.
 */
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MergedDataBinderMapper extends DataBinderMapper {

    private final Set<Class<? extends DataBinderMapper>> mExistingMappers = new HashSet<>();
    private final List<DataBinderMapper> mMappers = new ArrayList<>();
    private final List<String> mNamedMappers = new ArrayList<>();

    public synchronized void addMapper(DataBinderMapper mapper) {
        if (mExistingMappers.add(mapper.getClass())) {
            mMappers.add(mapper);
            for (DataBinderMapper dependency : mapper.collectDependencies()) {
                addMapper(dependency);
            }
        }
    }

    protected synchronized void addMapper(String mapperClassName) {
        mNamedMappers.add(mapperClassName);
    }

    /** Adds the named mappers whose classes are present now; true when one was added. */
    private synchronized boolean loadNamedMappers() {
        boolean added = false;
        for (String name : new ArrayList<>(mNamedMappers)) {
            Class<?> mapperClass;
            try {
                mapperClass = Class.forName(name);
            } catch (ClassNotFoundException e) {
                continue;
            }
            mNamedMappers.remove(name);
            if (DataBinderMapper.class.isAssignableFrom(mapperClass)) {
                try {
                    addMapper((DataBinderMapper) mapperClass.getDeclaredConstructor().newInstance());
                    added = true;
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create the data binder mapper " + name, e);
                }
            }
        }
        return added;
    }

    private synchronized List<DataBinderMapper> mappers() {
        return new ArrayList<>(mMappers);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return loadNamedMappers() ? getDataBinder(bindingComponent, view, layoutId) : null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return loadNamedMappers() ? getDataBinder(bindingComponent, views, layoutId) : null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mappers()) {
            int layoutId = mapper.getLayoutId(tag);
            if (layoutId != 0) {
                return layoutId;
            }
        }
        return loadNamedMappers() ? getLayoutId(tag) : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        for (DataBinderMapper mapper : mappers()) {
            String name = mapper.convertBrIdToString(id);
            if (name != null) {
                return name;
            }
        }
        return loadNamedMappers() ? convertBrIdToString(id) : null;
    }
}
