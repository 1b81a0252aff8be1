/*
 * Contract for persisting and querying Area records: insert, update and delete, lookup by code,
 * filtered search, listing by URL prefix and a duplicate-description check.
 */
package com.velvodex.seguranca.dao;

import com.velvodex.seguranca.bean.Area;

import java.util.List;

public interface AreaDAO {

	public boolean inserir(Area area) throws Exception;

	public boolean alterar(Area area) throws Exception;

	public boolean isExclusaoLiberada(Area area);

	public boolean excluir(Area area) throws Exception;

	public List<Area> getSelecionar(String descricao, String URL, String pastaSistema);

	public Area getArea(int codigoArea);

	public List<Area> getListarTodos(String sistema);

	public boolean isExiste(Area area);

}
