// Stand-in for the maker's library (not the original): ascending sort of beans by the values of their getters.
package br.com.seltebex.utils.ordenacao;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleImmutableEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class Ordenador {

	private Ordenador() {
	}

	/** Returns a new mutable list sorted by the given properties in order; null values come first. */
	public static <T> List<T> ordenarAsc(List<T> lista, String... propriedades) {
		if (lista == null || propriedades == null || propriedades.length == 0) {
			return lista;
		}
		// Read every key once per element, then sort the pairs.
		List<Map.Entry<T, Object[]>> pares = new ArrayList<>();
		for (T item : lista) {
			Object[] chaves = new Object[propriedades.length];
			for (int i = 0; i < propriedades.length; i++) {
				chaves[i] = ler(item, propriedades[i]);
			}
			pares.add(new SimpleImmutableEntry<>(item, chaves));
		}
		pares.sort((x, y) -> compararChaves(x.getValue(), y.getValue()));
		return pares.stream().map(Map.Entry::getKey).collect(Collectors.toCollection(ArrayList::new));
	}

	private static int compararChaves(Object[] a, Object[] b) {
		for (int i = 0; i < a.length; i++) {
			int resultado = comparar(a[i], b[i]);
			if (resultado != 0) {
				return resultado;
			}
		}
		return 0;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static int comparar(Object a, Object b) {
		if (a == b) {
			return 0;
		}
		if (a == null) {
			return -1;
		}
		if (b == null) {
			return 1;
		}
		if (a instanceof Comparable && a.getClass().isInstance(b)) {
			return ((Comparable) a).compareTo(b);
		}
		return a.toString().compareTo(b.toString());
	}

	private static Object ler(Object item, String propriedade) {
		if (item == null) {
			return null;
		}
		try {
			for (PropertyDescriptor pd : Introspector.getBeanInfo(item.getClass()).getPropertyDescriptors()) {
				if (pd.getName().equals(propriedade) && pd.getReadMethod() != null) {
					Method getter = pd.getReadMethod();
					getter.trySetAccessible();
					return getter.invoke(item);
				}
			}
		} catch (IntrospectionException | ReflectiveOperationException e) {
			throw new IllegalStateException("Não foi possível ler a propriedade " + propriedade + " de " + item.getClass().getName(), e);
		}
		throw new IllegalArgumentException("Propriedade " + propriedade + " não encontrada em " + item.getClass().getName());
	}
}
