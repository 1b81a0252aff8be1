// Exemplo: o papel de um chamador da biblioteca, so por DAOFactory.
import com.velvodex.seguranca.bean.Area;
import com.velvodex.seguranca.bean.Grupo;
import com.velvodex.seguranca.bean.Sistema;
import com.velvodex.seguranca.bean.Usuario;
import com.velvodex.seguranca.dao.DAOFactory;

import java.util.Arrays;

public class Exemplo {

	/**
	 * Inserts one sistema, two areas, a group linking them and a user in that group. It then
	 * prints each DAO query's results and the URLs the user's groups open.
	 */
	public static void main(String[] args) throws Exception {
		Sistema sistema = new Sistema();
		sistema.setDescricao("Financeiro");
		// Sistema's key is generated by the database, so getCodigoSistema is only read after this
		// insert, in the group queries below.
		DAOFactory.getSistemaDAO().inserir(sistema);

		Area contas = new Area();
		contas.setDescricao("Contas");
		contas.setURL("/financeiro/contas.jsp");
		DAOFactory.getAreaDAO().inserir(contas);

		Area relatorios = new Area();
		relatorios.setDescricao("Relatorios");
		relatorios.setURL("/financeiro/relatorios/");
		DAOFactory.getAreaDAO().inserir(relatorios);

		// Grupo's links to sistema and areas do not cascade, so those rows are inserted first and
		// the group only refers to them.
		Grupo grupo = new Grupo();
		grupo.setDescricao("Tesouraria");
		grupo.setSistema(sistema);
		grupo.setAreas(Arrays.asList(contas, relatorios));
		DAOFactory.getGrupoDAO().inserir(grupo);

		Usuario usuario = new Usuario();
		usuario.setNome("Maria");
		usuario.setEmail("maria@velvodex.com");
		usuario.setLogin("maria");
		usuario.setGrupos(Arrays.asList(grupo));
		DAOFactory.getUsuarioDAO().inserir(usuario);

		for (Sistema s : DAOFactory.getSistemaDAO().getSelecionar("Fin")) {
			System.out.println("sistema selecionado: " + s.getDescricao());
		}
		for (Sistema s : DAOFactory.getSistemaDAO().getListarTodos()) {
			System.out.println("sistema: " + s.getDescricao());
		}
		// Description and URL filters are empty, with '/financeiro/' as the last argument. The
		// tests expect that argument to exclude URLs that do not contain it.
		for (Area a : DAOFactory.getAreaDAO().getSelecionar("", "", "/financeiro/")) {
			System.out.println("area selecionada: " + a.getDescricao() + " " + a.getURL());
		}
		for (Area a : DAOFactory.getAreaDAO().getListarTodos("/financeiro/")) {
			System.out.println("area: " + a.getDescricao() + " " + a.getURL());
		}
		for (Grupo g : DAOFactory.getGrupoDAO().getSelecionar("Tes", sistema.getCodigoSistema())) {
			System.out.println("grupo selecionado: " + g.getDescricao());
		}
		for (Grupo g : DAOFactory.getGrupoDAO().getListarTodos(sistema.getCodigoSistema())) {
			System.out.println("grupo: " + g.getDescricao());
		}
		// Name, email and login are empty and a group key is given. The tests expect this to
		// return just that group's users.
		for (Usuario u : DAOFactory.getUsuarioDAO().getSelecionar("", "", "", grupo.getCodigoGrupo())) {
			System.out.println("usuario selecionado: " + u.getNome());
		}
		for (Usuario u : DAOFactory.getUsuarioDAO().getListarTodos()) {
			System.out.println("usuario: " + u.getNome() + " <" + u.getEmail() + ">");
		}

		Usuario logado = DAOFactory.getUsuarioDAO().getUsuario("maria");
		// inicialize runs before getGrupos and getAreas are walked. The tests expect it to fill
		// both lists.
		DAOFactory.getUsuarioDAO().inicialize(logado);
		System.out.println(logado.getLogin() + " pode abrir:");
		// An area held by two of the user's groups is printed once for each group.
		for (Grupo g : logado.getGrupos()) {
			for (Area a : g.getAreas()) {
				System.out.println("  " + g.getDescricao() + ": " + a.getURL());
			}
		}
	}

}
